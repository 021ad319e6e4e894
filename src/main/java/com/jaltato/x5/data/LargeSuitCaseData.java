/*
 * One page of getLargeSuitCases: the orders in data and the server's page count.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.LargeSuitCaseBean;

import java.util.List;

/**
 * 大件箱单据列表
 */
public class LargeSuitCaseData extends BaseResultData {

    /**
     * Holds only this page's items; null when the reply has no data key.
     */
    private List<LargeSuitCaseBean> data;
    /**
     * Number of pages the server has for this query.
     */
    private int totalPage;

    public List<LargeSuitCaseBean> getData() {
        return data;
    }

    public void setData(List<LargeSuitCaseBean> data) {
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
