/*
 * Adds a ChangeImageBean list, held by reference and null until set, to the base result fields.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.ChangeImageBean;

import java.util.List;

public class EirChangePicListData extends BaseResultData {

    private List<ChangeImageBean> data;

    public List<ChangeImageBean> getData() {
        return data;
    }

    public void setData(List<ChangeImageBean> data) {
        this.data = data;
    }

}
