/*
 * Binds VersionInfoActivity's version text and version row and sends debounced clicks on the row
 * to onClickView. Both views are required, so a layout lacking either id fails while binding.
 * unbind throws if called twice; otherwise it clears the activity's fields and the row's listener,
 * then lets BaseActivity_ViewBinding clear the base views.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class VersionInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VersionInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds the activity.
   */
  private View versionLayoutView;

  @UiThread
  public VersionInfoActivity_ViewBinding(final VersionInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'versionTxt'", TextView.class);
    // Found as a plain View first because it also gets a listener; castView then checks that it is
    // a LinearLayout.
    view = Utils.findRequiredView(source, R.id.version_layout, "field 'versionLayout' and method 'onClickView'");
    target.versionLayout = Utils.castView(view, R.id.version_layout, "field 'versionLayout'", LinearLayout.class);
    versionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VersionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTxt = null;
    target.versionLayout = null;

    versionLayoutView.setOnClickListener(null);
    versionLayoutView = null;

    super.unbind();
  }
}
