/*
 * Reply of getChangeCntrReasonNames: the common result fields plus the list of reasons in data.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.ChangeCntrReasonNameBean;

import java.util.List;

/**
 * 换箱原因
 */
public class ChangeCntrReasonNameData extends BaseResultData {

    /**
     * Null when the reply has no data key.
     */
    private List<ChangeCntrReasonNameBean> data;

    public List<ChangeCntrReasonNameBean> getData() {
        return data;
    }

    public void setData(List<ChangeCntrReasonNameBean> data) {
        this.data = data;
    }
}
