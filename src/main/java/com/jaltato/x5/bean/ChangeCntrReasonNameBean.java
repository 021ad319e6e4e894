/*
 * Holds an id, code and name string triple that the constructor sets, and stores and returns each
 * string exactly as given.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class ChangeCntrReasonNameBean implements Serializable {

    private String ptrId;
    private String ptrCode;
    private String ptrName;

    /**
     * This is the only constructor, so every instance starts with all three values supplied, even
     * if some are null.
     */
    public ChangeCntrReasonNameBean(String ptrId, String ptrCode, String ptrName) {
        this.ptrId = ptrId;
        this.ptrCode = ptrCode;
        this.ptrName = ptrName;
    }

    public String getPtrCode() {
        return ptrCode;
    }

    public String getPtrId() {
        return ptrId;
    }

    public String getPtrName() {
        return ptrName;
    }

    public void setPtrCode(String ptrCode) {
        this.ptrCode = ptrCode;
    }

    public void setPtrId(String ptrId) {
        this.ptrId = ptrId;
    }

    public void setPtrName(String ptrName) {
        this.ptrName = ptrName;
    }
}
