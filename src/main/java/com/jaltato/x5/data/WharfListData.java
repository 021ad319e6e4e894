/*
 * Result object carrying a list of WharfBean entries next to the BaseResultData fields; the list
 * reference is stored and returned unchanged.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.WharfBean;

import java.util.List;

/**
 * 码头地址
 */
public class WharfListData extends BaseResultData {

    private List<WharfBean> data;

    public List<WharfBean> getData() {
        return data;
    }

    public void setData(List<WharfBean> data) {
        this.data = data;
    }

}
