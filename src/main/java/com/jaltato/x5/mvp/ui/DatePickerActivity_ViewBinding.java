/*
 * Binds DatePickerActivity to its layout. The cancel and OK labels and the three wheels become
 * activity fields, and cancel, OK and the content layout each get a debounced listener that calls
 * onClickView. The three clickable views are also held here so that unbind, which may run only
 * once, can detach their listeners. unbind first clears the activity's five view fields and
 * releases the superclass bindings last.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jaltato.x5.widget.wheelview.WheelView;

public class DatePickerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DatePickerActivity target;

  private View cancelTxtView;

  private View okTxtView;

  /**
   * The content layout has a click handler but no activity field, so this is the only reference
   * kept for it.
   */
  private View contentLayoutView;

  @UiThread
  public DatePickerActivity_ViewBinding(final DatePickerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Looked up once and used both as the activity's cancelTxt and as the click source; castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt' and method 'onClickView'");
    target.cancelTxt = Utils.castView(view, R.id.cancel_txt, "field 'cancelTxt'", TextView.class);
    cancelTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_txt, "field 'okTxt' and method 'onClickView'");
    target.okTxt = Utils.castView(view, R.id.ok_txt, "field 'okTxt'", TextView.class);
    okTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The wheels are only stored here; the activity attaches their change listener itself in
    // initWheels.
    target.yearView = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearView'", WheelView.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthView'", WheelView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.content_layout, "method 'onClickView'");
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
    DatePickerActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTxt = null;
    target.okTxt = null;
    target.yearView = null;
    target.monthView = null;
    target.dayView = null;

    cancelTxtView.setOnClickListener(null);
    cancelTxtView = null;
    okTxtView.setOnClickListener(null);
    okTxtView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;

    super.unbind();
  }
}
