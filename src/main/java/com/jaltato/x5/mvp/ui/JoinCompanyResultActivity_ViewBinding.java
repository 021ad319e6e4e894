/*
 * Binds JoinCompanyResultActivity's image and three status labels by id. The join-other and cancel
 * labels are bound both as fields and as click sources that forward to onClickView through
 * debouncing listeners. unbind clears the activity fields, detaches both listeners and then clears
 * the parent's bindings, and a repeated unbind throws IllegalStateException.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class JoinCompanyResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JoinCompanyResultActivity target;

  /**
   * Kept for unbind, which nulls the activity's joinOtherCompany and cancelApply before it removes
   * these listeners.
   */
  private View joinOtherCompanyView;

  private View cancelApplyView;

  @UiThread
  public JoinCompanyResultActivity_ViewBinding(JoinCompanyResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Display-only views are found and type-checked in one call. A missing id throws with a
    // message naming the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.joinStatus = Utils.findRequiredViewAsType(source, R.id.join_status, "field 'joinStatus'", TextView.class);
    target.joinCompanyNameTip = Utils.findRequiredViewAsType(source, R.id.join_company_name_tip, "field 'joinCompanyNameTip'", TextView.class);
    target.joinCompanyName = Utils.findRequiredViewAsType(source, R.id.join_company_name, "field 'joinCompanyName'", TextView.class);
    // Looked up as a View first so the same reference becomes both the typed field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.join_other_company, "field 'joinOtherCompany' and method 'onClickView'");
    target.joinOtherCompany = Utils.castView(view, R.id.join_other_company, "field 'joinOtherCompany'", TextView.class);
    joinOtherCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_apply, "field 'cancelApply' and method 'onClickView'");
    target.cancelApply = Utils.castView(view, R.id.cancel_apply, "field 'cancelApply'", TextView.class);
    cancelApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinCompanyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a second unbind fail at the check above.
    this.target = null;

    target.img = null;
    target.joinStatus = null;
    target.joinCompanyNameTip = null;
    target.joinCompanyName = null;
    target.joinOtherCompany = null;
    target.cancelApply = null;

    joinOtherCompanyView.setOnClickListener(null);
    joinOtherCompanyView = null;
    cancelApplyView.setOnClickListener(null);
    cancelApplyView = null;

    // The parent is unbound last, which reverses the constructor's order.
    super.unbind();
  }
}
