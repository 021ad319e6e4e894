/*
 * Adds to BaseCallback the loaded EirChangeDetailData and TrustCodeData plus a text message; it
 * has no plain result method.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.data.TrustCodeData;

public interface EirChangeDetailCallback extends BaseCallback {
    void onDetailLoaded(EirChangeDetailData data);
    void onTrustCodeLoaded(TrustCodeData data);
    void onMessage(String message);
}
