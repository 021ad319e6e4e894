/*
 * Adds to BaseCallback the loaded MyEirOrderDetailData and a text message.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.MyEirOrderDetailData;

public interface MyEirOrderDetailCallback extends BaseCallback {
    void onDetailLoaded(MyEirOrderDetailData data);
    void onMessage(String message);
}
