/*
 * Adds to BaseCallback an argument-less signal that a request finished, the loaded token, separate
 * results and errors for submitting, and message and status texts.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;

public interface LoginCallback extends BaseCallback {
    void onRequestFinished();
    void onTokenLoaded(AutoTokenData data);
    void onResult(BaseResultData data);
    void onSubmitted(BaseResultData data);
    void onSubmitError(String message);
    void onMessage(String message);
    void onStatus(String message);
}
