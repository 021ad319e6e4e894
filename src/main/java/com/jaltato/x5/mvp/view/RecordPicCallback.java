/*
 * Adds to BaseCallback the loaded OrderRecordData and UserRecordPicData, a plain result, and
 * separate message and status texts.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.OrderRecordData;
import com.jaltato.x5.data.UserRecordPicData;

public interface RecordPicCallback extends BaseCallback {
    void onRecordLoaded(OrderRecordData data);
    void onRecordPicLoaded(UserRecordPicData data);
    void onResult(BaseResultData data);
    void onMessage(String message);
    void onStatus(String message);
}
