/*
 * Adds to BaseCallback the loaded NewsDetailData and a text message.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.NewsDetailData;

public interface NewsDetailCallback extends BaseCallback {
    void onNewsLoaded(NewsDetailData data);
    void onMessage(String message);
}
