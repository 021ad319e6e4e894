/*
 * Wires a BigImageActivity to its layout. The constructor looks up the pager, the page-index label
 * and four clickable views inside the source view, stores them in the activity's fields, and
 * routes every click to the activity's single onClickBtn handler. The clickable views are also
 * kept on this object so that unbind can detach their listeners after it clears the activity
 * fields. unbind may run only once after construction; a second call throws.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class BigImageActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private BigImageActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in target.deleteImg.
   */
  private View deleteImgView;

  private View rotateImgView;

  private View iconBackBtnView;

  private View saveTxtView;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, and the error message names
   * the field from the description string.
   */
  @UiThread
  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indexPage = Utils.findRequiredViewAsType(source, R.id.index_page, "field 'indexPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onClickBtn'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap reaches onClickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate_img, "field 'rotateImg' and method 'onClickBtn'");
    target.rotateImg = Utils.castView(view, R.id.rotate_img, "field 'rotateImg'", ImageView.class);
    rotateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    // The back icon and the save label have no activity field, so only the listener and this
    // object's reference are set.
    view = Utils.findRequiredView(source, R.id.icon_back_btn, "method 'onClickBtn'");
    iconBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_txt, "method 'onClickBtn'");
    saveTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indexPage = null;
    target.deleteImg = null;
    target.rotateImg = null;

    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    rotateImgView.setOnClickListener(null);
    rotateImgView = null;
    iconBackBtnView.setOnClickListener(null);
    iconBackBtnView = null;
    saveTxtView.setOnClickListener(null);
    saveTxtView = null;

    // Superclass bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
