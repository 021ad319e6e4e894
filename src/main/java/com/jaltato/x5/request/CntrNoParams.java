/*
 * Wraps the single container number used to query a container.
 */
package com.jaltato.x5.request;

/**
 * 查询柜子所需参数封装
 */
public class CntrNoParams {
    private String cntrNo;

    public CntrNoParams(String cntrNo) {
        this.cntrNo = cntrNo;
    }
}
