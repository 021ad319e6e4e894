/*
 * Adds to BaseCallback separate methods for an OrderRecordBean that was loaded and one that was
 * saved.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.bean.OrderRecordBean;

public interface OrderRecordCallback extends BaseCallback {
    void onOrderRecordLoaded(OrderRecordBean data);
    void onOrderRecordSaved(OrderRecordBean data);
}
