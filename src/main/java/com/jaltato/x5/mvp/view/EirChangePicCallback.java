/*
 * Adds to BaseCallback the loading of a picture list and of the apply picture, separate results
 * for a picture action and a submitted application, and message and status texts.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeApplyPicData;
import com.jaltato.x5.data.EirChangePicListData;

public interface EirChangePicCallback extends BaseCallback {
    void onPicListLoaded(EirChangePicListData data);
    void onApplyPicLoaded(EirChangeApplyPicData data);
    void onPicResult(BaseResultData data);
    void onApplySubmitted(BaseResultData data);
    void onPicMessage(String message);
    void onPicStatus(String message);
}
