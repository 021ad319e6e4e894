/*
 * Adds to BaseCallback the shown EirOrderChangeData, distinct results for a change and for closing
 * it, and a status text.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirOrderChangeData;

public interface EirOrderChangeCallback extends BaseCallback {
    void showOrderChange(EirOrderChangeData data);
    void onChangeResult(BaseResultData data);
    void onChangeClosed(BaseResultData data);
    void onStatus(String message);
}
