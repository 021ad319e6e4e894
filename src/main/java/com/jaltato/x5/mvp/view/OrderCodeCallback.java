/*
 * Adds to BaseCallback only the delivery of loaded OrderCodeData.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.OrderCodeData;

public interface OrderCodeCallback extends BaseCallback {
    void onOrderCodeLoaded(OrderCodeData data);
}
