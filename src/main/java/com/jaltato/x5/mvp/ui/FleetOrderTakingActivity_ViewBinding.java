/*
 * Connects a FleetOrderTakingActivity to its layout. The constructor finds the view pager, two
 * name labels and two layouts by id and stores them in the activity's fields. Clicks on both
 * layouts go to the activity's onClickView through debouncing listeners. unbind undoes this by
 * clearing the fields and listeners and then handing off to the parent binding, and it can run
 * only once per binding.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class FleetOrderTakingActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private FleetOrderTakingActivity target;

  /**
   * Kept so unbind can detach the click listener. By that point the activity's own waitingLayout
   * field has already been nulled, so this reference is the only way back to the view.
   */
  private View waitingLayoutView;

  private View receivedLayoutView;

  @UiThread
  public FleetOrderTakingActivity_ViewBinding(FleetOrderTakingActivity target, View source) {
    // The parent binding attaches the base activity's views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.orderListVp = Utils.findRequiredViewAsType(source, R.id.order_list_vp, "field 'orderListVp'", ViewPager.class);
    target.waitingName = Utils.findRequiredViewAsType(source, R.id.waiting_name, "field 'waitingName'", TextView.class);
    // The view is fetched as a plain View and then cast, so one reference serves both the field
    // and the listener. If the id is missing, Utils throws with a message that names the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.waiting_layout, "field 'waitingLayout' and method 'onClickView'");
    target.waitingLayout = Utils.castView(view, R.id.waiting_layout, "field 'waitingLayout'", RelativeLayout.class);
    waitingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.receivedName = Utils.findRequiredViewAsType(source, R.id.received_name, "field 'receivedName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.received_layout, "field 'receivedLayout' and method 'onClickView'");
    target.receivedLayout = Utils.castView(view, R.id.received_layout, "field 'receivedLayout'", RelativeLayout.class);
    receivedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FleetOrderTakingActivity target = this.target;
    // A second unbind finds target already null and fails here instead of dereferencing cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListVp = null;
    target.waitingName = null;
    target.waitingLayout = null;
    target.receivedName = null;
    target.receivedLayout = null;

    waitingLayoutView.setOnClickListener(null);
    waitingLayoutView = null;
    receivedLayoutView.setOnClickListener(null);
    receivedLayoutView = null;

    // The parent is unbound last, which reverses the constructor's order where super ran first.
    super.unbind();
  }
}
