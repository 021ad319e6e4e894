/*
 * Attaches the four views of SelectPicActivity's layout (take_pic, select_pic, cance_btn,
 * content_layout) to the activity's fields, and sends a click on any of them to
 * target.onClickView. The constructor runs on the UI thread once the layout has been inflated into
 * source. unbind reverses this work, and may be called only once. Both steps also pass through to
 * BaseActivity_ViewBinding.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class SelectPicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectPicActivity target;

  /**
   * Each view is also kept here so that unbind can remove its listener after the target's fields
   * have been nulled.
   */
  private View takePicView;

  private View selectPicView;

  private View canceBtnView;

  private View contentLayoutView;

  @UiThread
  public SelectPicActivity_ViewBinding(final SelectPicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field and method in the error. castView fails in the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.take_pic, "field 'takePic' and method 'onClickView'");
    target.takePic = Utils.castView(view, R.id.take_pic, "field 'takePic'", TextView.class);
    takePicView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_pic, "field 'selectPic' and method 'onClickView'");
    target.selectPic = Utils.castView(view, R.id.select_pic, "field 'selectPic'", TextView.class);
    selectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cance_btn, "field 'canceBtn' and method 'onClickView'");
    target.canceBtn = Utils.castView(view, R.id.cance_btn, "field 'canceBtn'", TextView.class);
    canceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout' and method 'onClickView'");
    target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPicActivity target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePic = null;
    target.selectPic = null;
    target.canceBtn = null;
    target.contentLayout = null;

    // Removing each listener drops the anonymous class's captured reference to target, so the
    // views no longer hold the activity.
    takePicView.setOnClickListener(null);
    takePicView = null;
    selectPicView.setOnClickListener(null);
    selectPicView = null;
    canceBtnView.setOnClickListener(null);
    canceBtnView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;

    // The base binding is released last, after this subclass has let go of its own views.
    super.unbind();
  }
}
