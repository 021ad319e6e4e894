/*
 * Adds to BaseCallback the loaded MyEirData and case status, one result method per action (accept,
 * refuse, CntrNo, SealNo and complete), each with its own BaseResultData, and a message.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CaseStatusData;
import com.jaltato.x5.data.MyEirData;

public interface MyEirCallback extends BaseCallback {
    void onMyEirLoaded(MyEirData data);
    void onCaseStatusLoaded(CaseStatusData data);
    void onAcceptResult(BaseResultData data);
    void onRefuseResult(BaseResultData data);
    void onCntrNoResult(BaseResultData data);
    void onSealNoResult(BaseResultData data);
    void onCompleteResult(BaseResultData data);
    void onMessage(String message);
}
