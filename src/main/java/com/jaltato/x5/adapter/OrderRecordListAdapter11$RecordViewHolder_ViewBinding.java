/*
 * Binds the one photo-strip field of an OrderRecordListAdapter11 RecordViewHolder from its row and
 * clears it on unbind, attaching no listeners. If hs_layout is missing, the bind throws. A second
 * unbind throws IllegalStateException, since the first set target to null.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class OrderRecordListAdapter11$RecordViewHolder_ViewBinding implements Unbinder {
  private OrderRecordListAdapter11.RecordViewHolder target;

  @UiThread
  public OrderRecordListAdapter11$RecordViewHolder_ViewBinding(
      OrderRecordListAdapter11.RecordViewHolder target, View source) {
    this.target = target;

    target.hsLayout = Utils.findRequiredViewAsType(source, R.id.hs_layout, "field 'hsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordListAdapter11.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsLayout = null;
  }
}
