/*
 * Binds the news row's title and time TextViews into the holder and turns a tap on the item layout
 * into a call to the holder's onClickView. The item layout is kept only here, not in a holder
 * field, so unbind can still remove its listener after clearing the target. A second unbind call
 * throws.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class NewsInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsInformationAdapter.ViewHolder target;

  private View itemLayoutView;

  @UiThread
  public NewsInformationAdapter$ViewHolder_ViewBinding(final NewsInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Only the click method needs this view, so it is found as a plain View without a cast.
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'onClickView'");
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInformationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;

    // Detaching the listener releases the captured holder from the item view.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
