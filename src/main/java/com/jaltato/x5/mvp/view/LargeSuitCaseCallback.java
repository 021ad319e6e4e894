/*
 * Adds to BaseCallback the shown LargeSuitCaseData, separate results for an action and a
 * submission, and a status text.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LargeSuitCaseData;

public interface LargeSuitCaseCallback extends BaseCallback {
    void showLargeSuitCase(LargeSuitCaseData data);
    void onResult(BaseResultData data);
    void onSubmitted(BaseResultData data);
    void onStatus(String message);
}
