/*
 * Butter Knife binding that looks up the tab host in the inflated view and stores it in
 * LargeSuitcaseActivity.mTabHost; unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class LargeSuitcaseActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private LargeSuitcaseActivity target;

  @UiThread
  public LargeSuitcaseActivity_ViewBinding(LargeSuitcaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no R.id.tabhost or that view is not a FragmentTabHost.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  public void unbind() {
    LargeSuitcaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;

    super.unbind();
  }
}
