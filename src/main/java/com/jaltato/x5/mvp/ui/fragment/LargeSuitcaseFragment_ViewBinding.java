/*
 * Binds LargeSuitcaseFragment's recyclerView field to the required view with id recycler_view.
 * unbind sets the field back to null, and a second unbind throws because the first one clears the
 * target.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LargeSuitcaseFragment_ViewBinding implements Unbinder {
  private LargeSuitcaseFragment target;

  @UiThread
  public LargeSuitcaseFragment_ViewBinding(LargeSuitcaseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargeSuitcaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
