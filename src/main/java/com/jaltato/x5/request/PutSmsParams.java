/*
 * Pairs a phone number with the SMS verification code submitted for checking.
 */
package com.jaltato.x5.request;

/**
 * 短信验证接口所要参数封装
 */
public class PutSmsParams {
    private String phoneNumber;
    private String smsCode;

    public PutSmsParams(String phoneNumber, String smsCode) {
        this.phoneNumber = phoneNumber;
        this.smsCode = smsCode;
    }
}
