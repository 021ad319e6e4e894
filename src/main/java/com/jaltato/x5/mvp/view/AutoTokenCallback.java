/*
 * Extends BaseCallback with AutoTokenData, both first shown and refreshed, plus a plain result and
 * message and status texts.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;

public interface AutoTokenCallback extends BaseCallback {
    void showAutoToken(AutoTokenData data);
    void onTokenRefreshed(AutoTokenData data);
    void onResult(BaseResultData data);
    void onMessage(String message);
    void onStatus(String message);
}
