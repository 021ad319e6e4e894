/*
 * Adds to BaseCallback delivery of CompanyNameData, a plain BaseResultData result and a text
 * message.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CompanyNameData;

public interface CompanyNameCallback extends BaseCallback {
    void onCompanyNameLoaded(CompanyNameData data);
    void onResult(BaseResultData data);
    void onMessage(String message);
}
