/*
 * One page of getNewsList: the news items in data and the server's page count.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.NewPagerBean;

import java.util.List;

/**
 * 新闻列表
 */
public class NewPagerData extends BaseResultData {

    /**
     * Holds only this page's items; null when the reply has no data key.
     */
    private List<NewPagerBean> data;
    /**
     * Number of pages the server has for this query.
     */
    private int totalPage;

    public List<NewPagerBean> getData() {
        return data;
    }

    public void setData(List<NewPagerBean> data) {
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
