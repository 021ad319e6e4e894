/*
 * Holds a long id with a description string and a URL string; until their setters run, the id
 * reads 0 and the strings read null.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class ChangeImageBean implements Serializable {

    private String edaiDesc;
    private long edaiId;
    private String edaiUrl;

    public String getEdaiDesc() {
        return edaiDesc;
    }

    public long getEdaiId() {
        return edaiId;
    }

    public String getEdaiUrl() {
        return edaiUrl;
    }

    public void setEdaiDesc(String edaiDesc) {
        this.edaiDesc = edaiDesc;
    }

    public void setEdaiId(long edaiId) {
        this.edaiId = edaiId;
    }

    public void setEdaiUrl(String edaiUrl) {
        this.edaiUrl = edaiUrl;
    }

}
