/*
 * Connects the record list screen's recycler view to the activity's field. unbind clears the field
 * once and throws if it is called again.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderRecordListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderRecordListActivity target;

  @UiThread
  public OrderRecordListActivity_ViewBinding(OrderRecordListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderRecordListActivity target = this.target;
    // Reaching this line means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
