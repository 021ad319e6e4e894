/*
 * Holds name, no and start and end dates for identity-card certification; the dates are plain
 * strings, so the caller sets their format.
 */
package com.jaltato.x5.request;

/**
 * 用户身份证认证所需参数封装
 */
public class UserCertificationParams {
    private String name;
    private String no;
    private String startDate;
    private String endDate;

    public UserCertificationParams(String name, String no, String startDate, String endDate) {
        this.name = name;
        this.no = no;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
