/*
 * Binds image_view from a photo row into the holder's imageView field and clears that field on
 * unbind. A missing id throws an exception naming the field. A second unbind throws
 * IllegalStateException, because target was set to null the first time.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class OrderRecordListPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderRecordListPicAdapter.ViewHolder target;

  @UiThread
  public OrderRecordListPicAdapter$ViewHolder_ViewBinding(OrderRecordListPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordListPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
