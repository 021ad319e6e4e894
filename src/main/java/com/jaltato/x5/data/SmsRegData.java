/*
 * Holds the values returned for an SMS request: server code, phone number, expiry fields and the
 * SMS code, all as plain Strings.
 */
package com.jaltato.x5.data;

/**
 * 发送短信接口
 */
public class SmsRegData extends BaseResultData {

    private String serverCode;
    private String phoneNumber;
    /**
     * A String rather than a boolean, so callers test its text; it is null until set.
     */
    private String isExpireTime;
    /**
     * Expiry time as unparsed text; nothing here compares it with the current time.
     */
    private String expireTime;
    /**
     * The code is stored and returned as a String with no length or format check.
     */
    private String smsCode;

    public String getExpireTime() {
        return expireTime;
    }

    public String getIsExpireTime() {
        return isExpireTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getServerCode() {
        return serverCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setIsExpireTime(String isExpireTime) {
        this.isExpireTime = isExpireTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
