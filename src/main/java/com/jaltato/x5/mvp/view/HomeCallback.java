/*
 * Adds to BaseCallback the loaded token, pager and user center data, and a message that comes with
 * an integer code.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.NewPagerData;
import com.jaltato.x5.data.UserCenterData;

public interface HomeCallback extends BaseCallback {
    void onTokenLoaded(AutoTokenData data);
    void onPagerLoaded(NewPagerData data);
    void onUserCenterLoaded(UserCenterData data);
    void onCodeMessage(int code, String message);
}
