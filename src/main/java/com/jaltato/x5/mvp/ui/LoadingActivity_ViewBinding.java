/*
 * Butter Knife binding that attaches debouncing click listeners to the three environment buttons,
 * each calling LoadingActivity.onClickBtn. It keeps the button references only so unbind can
 * detach the listeners; a second unbind throws IllegalStateException.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class LoadingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoadingActivity target;

  private View environmentOkView;

  private View environmentTestView;

  private View environmentVersionView;

  @UiThread
  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain all three buttons
    // even when the picker stays hidden.
    view = Utils.findRequiredView(source, R.id.environment_ok, "method 'onClickBtn'");
    environmentOkView = view;
    // DebouncingOnClickListener lets one click through and drops further bound clicks until it
    // re-enables on a later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.environment_test, "method 'onClickBtn'");
    environmentTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.environment_version, "method 'onClickBtn'");
    environmentVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    // Removing the listeners drops the references they hold to the activity.
    environmentOkView.setOnClickListener(null);
    environmentOkView = null;
    environmentTestView.setOnClickListener(null);
    environmentTestView = null;
    environmentVersionView.setOnClickListener(null);
    environmentVersionView = null;

    super.unbind();
  }
}
