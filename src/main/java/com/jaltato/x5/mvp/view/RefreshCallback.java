/*
 * Adds to BaseCallback the loaded AutoTokenData, a plain result and a text message.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;

public interface RefreshCallback extends BaseCallback {
    void onTokenLoaded(AutoTokenData data);
    void onResult(BaseResultData data);
    void onMessage(String message);
}
