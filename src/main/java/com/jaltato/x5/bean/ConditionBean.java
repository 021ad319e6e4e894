/*
 * Holds an operation string and a value string, both null until set; nothing checks that the two
 * belong together.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class ConditionBean implements Serializable {

    private String queryOperation;
    private String value;

    public String getQueryOperation() {
        return queryOperation;
    }

    public String getValue() {
        return value;
    }

    public void setQueryOperation(String queryOperation) {
        this.queryOperation = queryOperation;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
