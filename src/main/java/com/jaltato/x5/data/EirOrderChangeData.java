/*
 * One page of getEirOrderChanges: the applications in data and the server's page count.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.EirOrderChangeBean;

import java.util.List;

/**
 * EIR换单申请列表
 */
public class EirOrderChangeData extends BaseResultData {

    /**
     * Holds only this page's items; null when the reply has no data key.
     */
    private List<EirOrderChangeBean> data;
    /**
     * Number of pages the server has for this query.
     */
    private int totalPage;

    public List<EirOrderChangeBean> getData() {
        return data;
    }

    public void setData(List<EirOrderChangeBean> data) {
        this.data = data;
    }

    /**
     * Is 0 when the reply omits totalPage, since that is the int default.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
