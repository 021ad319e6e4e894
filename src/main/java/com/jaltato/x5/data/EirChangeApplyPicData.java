/*
 * Adds an edaiId number and edaiDesc and edaiUrl strings to the base result fields, with plain
 * accessors; the id reads 0 and the strings null until set.
 */
package com.jaltato.x5.data;

public class EirChangeApplyPicData extends BaseResultData {

    private long edaiId;
    private String edaiDesc;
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
