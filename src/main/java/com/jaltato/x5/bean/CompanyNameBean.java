/*
 * Pairs an id string with a name string; both are given to the constructor and can be replaced
 * later through the setters.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class CompanyNameBean implements Serializable {

    private String cstId;
    private String cstCstmnm;

    public CompanyNameBean(String cstId, String cstCstmnm) {
        this.cstId = cstId;
        this.cstCstmnm = cstCstmnm;
    }

    public String getCstCstmnm() {
        return cstCstmnm;
    }

    public String getCstId() {
        return cstId;
    }

    public void setCstCstmnm(String cstCstmnm) {
        this.cstCstmnm = cstCstmnm;
    }

    public void setCstId(String cstId) {
        this.cstId = cstId;
    }
}
