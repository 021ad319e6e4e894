/*
 * Holds one certification's text fields plus a list of picture beans, each exposed through plain
 * get/set pairs with no checks. certDate and certEdate are raw strings, and no order between them
 * is enforced.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;
import java.util.List;

public class OrderCertificationInfoBean implements Serializable {
    private String certDate;
    private String certEdate;
    private String certNo;
    private String certTypeName;
    /**
     * Default serialization also writes this list, so the list implementation must itself be
     * serializable; pics stays null until setPics is called.
     */
    private List<OrderCertificationPicBean> pics;
    private String statusCode;
    private String userName;

    public String getCertDate() {
        return certDate;
    }

    public void setCertDate(String certDate) {
        this.certDate = certDate;
    }

    public String getCertEdate() {
        return certEdate;
    }

    public void setCertEdate(String certEdate) {
        this.certEdate = certEdate;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCertTypeName() {
        return certTypeName;
    }

    public void setCertTypeName(String certTypeName) {
        this.certTypeName = certTypeName;
    }

    public List<OrderCertificationPicBean> getPics() {
        return pics;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getPics.
     */
    public void setPics(List<OrderCertificationPicBean> pics) {
        this.pics = pics;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
