/*
 * Connects the picture screen's next button and grid to the activity's fields. Clicks on the
 * button are debounced and go to onClickView, and the view is kept so unbind can remove the
 * listener. unbind clears both fields once and throws if it is called again.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jaltato.x5.widget.NoScrollGridView;

public class OrderRecordPicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderRecordPicActivity target;

  private View viewNextBtn;

  @UiThread
  public OrderRecordPicActivity_ViewBinding(OrderRecordPicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickView'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    viewNextBtn = view;
    // Without this listener, the button's delete and next actions in onClickView would never run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.picGridview = Utils.findRequiredViewAsType(source, R.id.pic_gridview, "field 'picGridview'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    OrderRecordPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextBtn = null;
    target.picGridview = null;

    // Removing the listener drops the anonymous class that refers to the activity.
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;

    super.unbind();
  }
}
