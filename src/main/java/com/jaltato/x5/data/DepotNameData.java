/*
 * Reply of getDepotNames: the common result fields plus the depot list in data, which is null when
 * absent.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.DepotNameBean;

import java.util.List;

/**
 * 堆场名称
 */
public class DepotNameData extends BaseResultData {

    private List<DepotNameBean> data;

    public List<DepotNameBean> getData() {
        return data;
    }

    public void setData(List<DepotNameBean> data) {
        this.data = data;
    }
}
