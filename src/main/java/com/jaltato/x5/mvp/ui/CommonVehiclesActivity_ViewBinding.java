/*
 * Binds CommonVehiclesActivity's number field and save button. The constructor stores the field in
 * the activity and sends debounced save clicks to onClickView. unbind may run only once: it clears
 * the field and detaches the listener before releasing the superclass bindings.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class CommonVehiclesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommonVehiclesActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View btSaveAlertView;

  @UiThread
  public CommonVehiclesActivity_ViewBinding(final CommonVehiclesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.carNumberEt = Utils.findRequiredViewAsType(source, R.id.car_number_et, "field 'carNumberEt'", EditText.class);
    // The save button has a click handler but no activity field.
    view = Utils.findRequiredView(source, R.id.bt_save_alert, "method 'onClickView'");
    btSaveAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonVehiclesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNumberEt = null;

    btSaveAlertView.setOnClickListener(null);
    btSaveAlertView = null;

    super.unbind();
  }
}
