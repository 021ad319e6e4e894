/*
 * Binds the header row of the order-detail list: it looks up the text, the arrow image and the
 * clickable layout on OrderDetailAdapter.TitleViewHolder. Clicks on that layout are routed to the
 * holder's onClickView through ButterKnife's debouncing listener. unbind clears the fields and
 * detaches the listener, and may run only once.
 */
package com.jaltato.x5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class OrderDetailAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.TitleViewHolder target;

  /**
   * This view is kept apart from the holder so that unbind can still remove the click listener
   * after the holder's fields are cleared.
   */
  private View titleItemView;

  @UiThread
  public OrderDetailAdapter$TitleViewHolder_ViewBinding(final OrderDetailAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.pullImg = Utils.findRequiredViewAsType(source, R.id.pull_img, "field 'pullImg'", ImageView.class);
    // One lookup serves both the field and the click handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.title_item_layout, "field 'titleItemLayout' and method 'onClickView'");
    target.titleItemLayout = Utils.castView(view, R.id.title_item_layout, "field 'titleItemLayout'", LinearLayout.class);
    titleItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.pullImg = null;
    target.titleItemLayout = null;

    titleItemView.setOnClickListener(null);
    titleItemView = null;
  }
}
