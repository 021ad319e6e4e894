/*
 * Connects the header views of a BaseActivity to its fields and sends clicks on three of them to
 * one handler, which receives the clicked view. The constructor looks up each view in the given
 * source, stores it on the target, and keeps the clickable ones in its own fields. unbind later
 * nulls the target's fields and detaches those listeners. The constructor must run before unbind,
 * and unbind clears the target, so it works only once.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

/**
 * Binds the BaseActivity header views and routes back, function and back_txt clicks to
 * onHeaderBtnClick.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the listeners capture the constructor's final
   * target parameter, not this field.
   */
  private BaseActivity target;

  /**
   * These three hold the clickable views so unbind can reach them after the target's fields are
   * nulled; back_txt has no target field, so its field here is its only reference.
   */
  private View backClickView;

  private View functionClickView;

  private View backTextClickView;

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent, so comment_layout must contain every view bound
    // here.
    view = Utils.findRequiredView(source, R.id.back, "field 'backView' and method 'onHeaderBtnClick'");
    target.backView = Utils.castView(view, R.id.back, "field 'backView'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so finish or the popup
    // is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBtnClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; it is used where the view needs no
    // listener.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleView'", TextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.comment_header_view, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.function, "field 'rightImageView' and method 'onHeaderBtnClick'");
    target.rightImageView = Utils.castView(view, R.id.function, "field 'rightImageView'", ImageView.class);
    functionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBtnClick(p0);
      }
    });
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.function_text, "field 'rightTextView'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    // back_txt gets only a click listener and has no field on the target.
    view = Utils.findRequiredView(source, R.id.back_txt, "method 'onHeaderBtnClick'");
    backTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // unbind may run once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the target's references to the views of the bound layout.
    target.backView = null;
    target.titleView = null;
    target.headerView = null;
    target.rightImageView = null;
    target.rightTextView = null;
    target.titleLine = null;

    // Listeners are removed so the views no longer reference the target activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    functionClickView.setOnClickListener(null);
    functionClickView = null;
    backTextClickView.setOnClickListener(null);
    backTextClickView = null;
  }
}
