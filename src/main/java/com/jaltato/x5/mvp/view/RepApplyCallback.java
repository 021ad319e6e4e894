/*
 * Adds to BaseCallback four kinds of loaded data: CompanyNameData, DepotNameData,
 * ChangeCntrReasonNameData and RepApplyInfoData. It also adds separate results for an action and a
 * submission, and a text message.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.ChangeCntrReasonNameData;
import com.jaltato.x5.data.CompanyNameData;
import com.jaltato.x5.data.DepotNameData;
import com.jaltato.x5.data.RepApplyInfoData;

public interface RepApplyCallback extends BaseCallback {
    void onCompanyNameLoaded(CompanyNameData data);
    void onDepotNameLoaded(DepotNameData data);
    void onReasonLoaded(ChangeCntrReasonNameData data);
    void onRepApplyLoaded(RepApplyInfoData data);
    void onResult(BaseResultData data);
    void onSubmitted(BaseResultData data);
    void onMessage(String message);
}
