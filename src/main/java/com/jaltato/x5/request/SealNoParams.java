/*
 * Wraps the single seal number used to query a seal.
 */
package com.jaltato.x5.request;

/**
 * 查询封条所需参数封装
 */
public class SealNoParams {
    private String sealNo;

    public SealNoParams(String sealNo) {
        this.sealNo = sealNo;
    }
}
