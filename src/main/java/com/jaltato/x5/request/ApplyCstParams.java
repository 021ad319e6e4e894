/*
 * Wraps the single operId sent when querying delegation relationships.
 */
package com.jaltato.x5.request;

/**
 * 查询委托关系所需参数封装
 */
public class ApplyCstParams {
    private String operId;

    public ApplyCstParams(String operId) {
        this.operId = operId;
    }
}
