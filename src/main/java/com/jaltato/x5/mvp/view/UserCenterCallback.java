/*
 * Adds to BaseCallback the loaded UserCenterData and a text message.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.UserCenterData;

public interface UserCenterCallback extends BaseCallback {
    void onUserCenterLoaded(UserCenterData data);
    void onMessage(String message);
}
