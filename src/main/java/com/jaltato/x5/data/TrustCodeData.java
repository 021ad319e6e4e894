/*
 * Result object that adds a list of TrustCodeBean entries to the BaseResultData fields, storing
 * and returning the list as given.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.TrustCodeBean;

import java.util.List;

/**
 * 委托代码数据
 */
public class TrustCodeData extends BaseResultData {

    private List<TrustCodeBean> data;

    public List<TrustCodeBean> getData() {
        return data;
    }

    public void setData(List<TrustCodeBean> data) {
        this.data = data;
    }
}
