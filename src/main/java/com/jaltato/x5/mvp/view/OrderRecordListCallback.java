/*
 * Adds to BaseCallback the loaded OrderRecordListData, a plain result and a text message.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.OrderRecordListData;

public interface OrderRecordListCallback extends BaseCallback {
    void onRecordListLoaded(OrderRecordListData data);
    void onResult(BaseResultData data);
    void onMessage(String message);
}
