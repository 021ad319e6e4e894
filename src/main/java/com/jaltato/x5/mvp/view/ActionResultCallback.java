/*
 * Adds to BaseCallback a single onResult method that hands over a BaseResultData.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;

public interface ActionResultCallback extends BaseCallback {
    void onResult(BaseResultData data);
}
