/*
 * Groups two ConditionBean objects by reference, so changes made to either object show through
 * this holder and getters may return null.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class ConditionsBean implements Serializable{
    private ConditionBean queryType;
    private ConditionBean category;

    public ConditionBean getCategory() {
        return category;
    }

    public ConditionBean getQueryType() {
        return queryType;
    }

    public void setCategory(ConditionBean category) {
        this.category = category;
    }

    public void setQueryType(ConditionBean queryType) {
        this.queryType = queryType;
    }
}
