/*
 * Adds to BaseCallback the loaded AutoTokenData, separate results for an action and a submission,
 * and message and status texts.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;

public interface TokenCallback extends BaseCallback {
    void onTokenLoaded(AutoTokenData data);
    void onResult(BaseResultData data);
    void onSubmitted(BaseResultData data);
    void onMessage(String message);
    void onStatus(String message);
}
