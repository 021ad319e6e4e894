/*
 * Carries a long id with two strings, all supplied through the constructor and stored as given.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class ConfirmationSuitcaseBean implements Serializable {

    /**
     * A primitive long, so it can never be null; the setters can change it after construction.
     */
    private long receiptId;
    private String cntrNo;
    private String sealNo;

    public ConfirmationSuitcaseBean(long receiptId, String cntrNo, String sealNo) {
        this.receiptId = receiptId;
        this.cntrNo = cntrNo;
        this.sealNo = sealNo;
    }

    public String getCntrNo() {
        return cntrNo;
    }

    public long getReceiptId() {
        return receiptId;
    }

    public String getSealNo() {
        return sealNo;
    }

    public void setCntrNo(String cntrNo) {
        this.cntrNo = cntrNo;
    }

    public void setReceiptId(long receiptId) {
        this.receiptId = receiptId;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }

}
