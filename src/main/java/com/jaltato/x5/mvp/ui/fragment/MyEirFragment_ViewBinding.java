/*
 * Connects MyEirFragment's annotated fields and click handler to the views of an inflated layout,
 * then releases them. The constructor looks up each view by id and assigns it to the fragment, and
 * for the clear icon and search button sets a debouncing click listener that calls onClickView. It
 * keeps those two views so unbind can remove their listeners. unbind nulls the target and every
 * bound field; calling it again throws IllegalStateException.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyEirFragment_ViewBinding implements Unbinder {
  private MyEirFragment target;

  private View clean_img;

  private View searchOK;

  @UiThread
  public MyEirFragment_ViewBinding(final MyEirFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.eirSearchView = Utils.findRequiredViewAsType(source, R.id.eirSearchView, "field 'eirSearchView'", EditText.class);
    // The view is found once and cast separately, so the same instance serves both as the field
    // and as the listener's target.
    view = Utils.findRequiredView(source, R.id.clean_img, "field 'cleanImag' and method 'onClickView'");
    target.cleanImag = Utils.castView(view, R.id.clean_img, "field 'cleanImag'", ImageView.class);
    clean_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchOK, "field 'searchOK' and method 'onClickView'");
    target.searchOK = Utils.castView(view, R.id.searchOK, "field 'searchOK'", TextView.class);
    searchOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEirFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.eirSearchView = null;
    target.cleanImag = null;
    target.searchOK = null;

    clean_img.setOnClickListener(null);
    clean_img = null;
    searchOK.setOnClickListener(null);
    searchOK = null;
  }
}
