/*
 * Wraps a list of OrderRecordBean entries; getData returns the stored list itself, which is null
 * until set.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.OrderRecordBean;

import java.util.List;

/**
 * 单据审核操作记录
 */
public class OrderRecordListData extends BaseResultData{
    private List<OrderRecordBean> data;

    public List<OrderRecordBean> getData() {
        return data;
    }

    public void setData(List<OrderRecordBean> data) {
        this.data = data;
    }
}
