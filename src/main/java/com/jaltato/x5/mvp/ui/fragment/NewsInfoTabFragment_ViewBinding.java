/*
 * Binds the fragment's XRecyclerView from the inflated layout and clears it in unbind; a missing
 * view throws at construction, and a second unbind throws.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewsInfoTabFragment_ViewBinding implements Unbinder {
  private NewsInfoTabFragment target;

  @UiThread
  public NewsInfoTabFragment_ViewBinding(NewsInfoTabFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInfoTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
