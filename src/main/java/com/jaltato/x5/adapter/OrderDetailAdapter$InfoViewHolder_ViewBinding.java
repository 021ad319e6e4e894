/*
 * Binds the three views of one info row to the fields of OrderDetailAdapter.InfoViewHolder through
 * ButterKnife lookups, and clears them again in unbind. The constructor fills the fields, and
 * unbind may run only once per instance.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class OrderDetailAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private OrderDetailAdapter.InfoViewHolder target;

  @UiThread
  public OrderDetailAdapter$InfoViewHolder_ViewBinding(OrderDetailAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'itemValue'", TextView.class);
    target.infoItemLayout = Utils.findRequiredView(source, R.id.info_item_layout, "field 'infoItemLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.InfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemValue = null;
    target.infoItemLayout = null;
  }
}
