/*
 * Carries the date, description, title and type of an order record submission. rcpgDate is a
 * String, so its format is whatever the caller supplies.
 */
package com.jaltato.x5.request;

/**
 * 提交订单所需参数封装
 */
public class OrderRecordInfoParams {
    private String rcpgDate;
    private String rcpgDesc;
    private String rcpgTitle;
    private String rcpgType;

    public OrderRecordInfoParams(String rcpgDate, String rcpgDesc, String rcpgTitle, String rcpgType) {
        this.rcpgDate = rcpgDate;
        this.rcpgDesc = rcpgDesc;
        this.rcpgTitle = rcpgTitle;
        this.rcpgType = rcpgType;
    }
}
