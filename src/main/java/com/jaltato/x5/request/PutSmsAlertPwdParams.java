/*
 * Pairs a phone number with the SMS code checked before a login-password change; the code field is
 * spelled SMSCode here.
 */
package com.jaltato.x5.request;

/**
 * 修改登录密码短信验证所需要参数封装
 */
public class PutSmsAlertPwdParams {
    private String phoneNumber;
    private String SMSCode;

    public PutSmsAlertPwdParams(String phoneNumber, String SMSCode) {
        this.phoneNumber = phoneNumber;
        this.SMSCode = SMSCode;
    }
}
