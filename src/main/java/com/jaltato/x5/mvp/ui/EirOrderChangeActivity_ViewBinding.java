/*
 * Connects the tab host view to the activity's mTabHost field and clears it on unbind. The
 * constructor fails if the layout has no R.id.tabhost or if that view is not a FragmentTabHost,
 * and a second unbind throws IllegalStateException.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class EirOrderChangeActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private EirOrderChangeActivity target;

  @UiThread
  public EirOrderChangeActivity_ViewBinding(EirOrderChangeActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  public void unbind() {
    EirOrderChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;

    super.unbind();
  }
}
