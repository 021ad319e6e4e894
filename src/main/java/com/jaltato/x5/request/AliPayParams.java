/*
 * Carries the order number, subject, total fee and body for an Alipay order request, all stored as
 * strings exactly as passed.
 */
package com.jaltato.x5.request;

/**
 * 阿里下单接口所要参数封装
 *
 */

public class AliPayParams {
    private String out_trade_no;
    private String subject;
    private String total_fee;
    private String body;

    public AliPayParams(String out_trade_no, String subject, String total_fee, String body) {
        this.out_trade_no = out_trade_no;
        this.subject = subject;
        this.total_fee = total_fee;
        this.body = body;
    }
}
