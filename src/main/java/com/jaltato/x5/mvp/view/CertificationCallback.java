/*
 * Adds to BaseCallback the loading of order certification info and of user certification pictures,
 * a plain result, and separate message and status texts.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.OrderCertificationInfoData;
import com.jaltato.x5.data.UserCertificationPicData;

public interface CertificationCallback extends BaseCallback {
    void onCertificationLoaded(OrderCertificationInfoData data);
    void onCertPicLoaded(UserCertificationPicData data);
    void onResult(BaseResultData data);
    void onMessage(String message);
    void onStatus(String message);
}
