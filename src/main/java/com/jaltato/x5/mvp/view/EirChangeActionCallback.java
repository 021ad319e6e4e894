/*
 * Adds to BaseCallback the loaded EirChangeDetailData, the result of an action and a text message.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeDetailData;

public interface EirChangeActionCallback extends BaseCallback {
    void onDetailLoaded(EirChangeDetailData data);
    void onResult(BaseResultData data);
    void onMessage(String message);
}
