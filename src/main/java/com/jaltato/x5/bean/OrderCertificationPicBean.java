/*
 * Holds one picture entry as four strings behind plain get/set pairs, with no parsing or
 * validation.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class OrderCertificationPicBean implements Serializable {
    private String uctpId;
    /**
     * A String, so sorting by it as text puts "10" before "2"; parse it first for numeric order.
     */
    private String uctpOrder;
    private String uctpTag;
    private String uctpUrl;

    public String getUctpId() {
        return uctpId;
    }

    public void setUctpId(String uctpId) {
        this.uctpId = uctpId;
    }

    public String getUctpOrder() {
        return uctpOrder;
    }

    public void setUctpOrder(String uctpOrder) {
        this.uctpOrder = uctpOrder;
    }

    public String getUctpTag() {
        return uctpTag;
    }

    public void setUctpTag(String uctpTag) {
        this.uctpTag = uctpTag;
    }

    public String getUctpUrl() {
        return uctpUrl;
    }

    public void setUctpUrl(String uctpUrl) {
        this.uctpUrl = uctpUrl;
    }
}
