package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CaseStatusData;
import com.jaltato.x5.data.MyEirData;

public interface MyEirCallback extends BaseCallback {
    void onMyEirLoaded(MyEirData data);
    void onCaseStatusLoaded(CaseStatusData data);
    void onCancelResult(BaseResultData data);
    void onConfirmResult(BaseResultData data);
    void onRejectResult(BaseResultData data);
    void onReturnResult(BaseResultData data);
    void onCompleteResult(BaseResultData data);
    void onMessage(String message);
}
