/*
 * Collects the login username, phone number, SMS code and password for registration; all four are
 * stored unchanged, and only the constructor sets them.
 */
package com.jaltato.x5.request;

/**
 * 注册所需参数封装
 */
public class RegisterParams {
    private String loginUsername;
    private String phoneNumber;
    private String smsCode;
    private String password;

    public RegisterParams(String loginUsername, String phoneNumber, String smsCode, String password) {
        this.loginUsername = loginUsername;
        this.phoneNumber = phoneNumber;
        this.smsCode = smsCode;
        this.password = password;
    }
}
