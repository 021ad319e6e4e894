/*
 * Holds the phone number, SMS code and new password for a password change; only the constructor
 * sets the fields.
 */
package com.jaltato.x5.request;

/**
 * 修改密码所需参数封装
 */
public class AlertPwdParams {
    private String phoneNumber;
    private String smsCode;
    private String password;

    public AlertPwdParams(String phoneNumber, String smsCode, String password) {
        this.phoneNumber = phoneNumber;
        this.smsCode = smsCode;
        this.password = password;
    }
}
