/*
 * One page of getMyEirList: the EIR orders in data and the server's page count.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.MyEirBean;

import java.util.List;

/**
 * 我的EIR单据列表
 */
public class MyEirData extends BaseResultData {

    /**
     * Holds only this page's items; null when the reply has no data key.
     */
    private List<MyEirBean> data;
    /**
     * Number of pages the server has for this query.
     */
    private int totalPage;

    public List<MyEirBean> getData() {
        return data;
    }

    public void setData(List<MyEirBean> data) {
        this.data = data;
    }

    /**
     * Is 0 when the reply omits totalPage, the int default.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
