/*
 * Wraps the phone number to which an SMS is sent.
 */
package com.jaltato.x5.request;

/**
 * 发送短信所以要参数封装
 */

public class SendSmsParams {
    private String phoneNumber;

    public SendSmsParams(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
