/*
 * Reply of getOrderRecord: the common result fields plus the record's images as ImageBean entries
 * in data.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.ImageBean;

import java.util.List;

/**
 * 操作记录的图片
 */
public class OrderRecordData extends BaseResultData {

    private List<ImageBean> data;

    public List<ImageBean> getData() {
        return data;
    }

    public void setData(List<ImageBean> data) {
        this.data = data;
    }
}
