/*
 * Connects EirOrderChangeFragment to its layout. The constructor looks up the required views by id
 * and stores them in the fragment's fields, and routes clicks on the clear icon and the search
 * button to onClickView through debouncing listeners. unbind reverses this, clearing those fields
 * and both listeners.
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

public class EirOrderChangeFragment_ViewBinding implements Unbinder {
  private EirOrderChangeFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewCleanImg;

  private View viewSearchOK;

  @UiThread
  public EirOrderChangeFragment_ViewBinding(final EirOrderChangeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.eirSearchView = Utils.findRequiredViewAsType(source, R.id.eirSearchView, "field 'eirSearchView'", EditText.class);
    // Looked up once as a plain View, then cast into the field and given the click listener, so
    // one lookup serves both.
    view = Utils.findRequiredView(source, R.id.clean_img, "field 'cleanImag' and method 'onClickView'");
    target.cleanImag = Utils.castView(view, R.id.clean_img, "field 'cleanImag'", ImageView.class);
    viewCleanImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchOK, "field 'searchOK' and method 'onClickView'");
    target.searchOK = Utils.castView(view, R.id.searchOK, "field 'searchOK'", TextView.class);
    viewSearchOK = view;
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
    EirOrderChangeFragment target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.eirSearchView = null;
    target.cleanImag = null;
    target.searchOK = null;

    // Removing the listeners stops the views from holding the fragment through them.
    viewCleanImg.setOnClickListener(null);
    viewCleanImg = null;
    viewSearchOK.setOnClickListener(null);
    viewSearchOK = null;
  }
}
