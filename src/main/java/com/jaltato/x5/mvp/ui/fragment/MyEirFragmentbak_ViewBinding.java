/*
 * Binds the fragment's five view fields from the inflated layout and sends clicks on the clear
 * image and the search button to onClickView. unbind undoes all of this. The constructor throws if
 * any required view is missing or has the wrong type, using the field description as the message.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jaltato.x5.widget.keyboardview.EditView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyEirFragmentbak_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second unbind.
   */
  private MyEirFragmentbak target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View cleanImgView;

  private View searchOkView;

  @UiThread
  public MyEirFragmentbak_ViewBinding(final MyEirFragmentbak target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.eirSearchView = Utils.findRequiredViewAsType(source, R.id.eirSearchView, "field 'eirSearchView'", EditView.class);
    view = Utils.findRequiredView(source, R.id.clean_img, "field 'cleanImag' and method 'onClickView'");
    target.cleanImag = Utils.castView(view, R.id.clean_img, "field 'cleanImag'", ImageView.class);
    cleanImgView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before calling onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchOK, "field 'searchOK' and method 'onClickView'");
    target.searchOK = Utils.castView(view, R.id.searchOK, "field 'searchOK'", TextView.class);
    searchOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEirFragmentbak target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.eirSearchView = null;
    target.cleanImag = null;
    target.searchOK = null;
    target.contentLayout = null;

    // Removes both click listeners so the views no longer hold a reference to the fragment.
    cleanImgView.setOnClickListener(null);
    cleanImgView = null;
    searchOkView.setOnClickListener(null);
    searchOkView = null;
  }
}
