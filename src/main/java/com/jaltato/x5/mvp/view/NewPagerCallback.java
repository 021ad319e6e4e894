/*
 * Adds to BaseCallback the loaded NewPagerData and a status text.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.NewPagerData;

public interface NewPagerCallback extends BaseCallback {
    void onPagerLoaded(NewPagerData data);
    void onStatus(String message);
}
