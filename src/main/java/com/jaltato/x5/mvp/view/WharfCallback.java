/*
 * Adds to BaseCallback the loaded WharfListData and EirChangeDetailData, and a text message.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.data.WharfListData;

public interface WharfCallback extends BaseCallback {
    void onWharfListLoaded(WharfListData data);
    void onDetailLoaded(EirChangeDetailData data);
    void onMessage(String message);
}
