/*
 * Reply of getOrderCode; key is null when the reply has no such field.
 */
package com.jaltato.x5.data;

/**
 * 单据二维码内容
 */
public class OrderCodeData extends BaseResultData {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
