/*
 * Wires the views of UserAlertPhoneActivity's layout into that activity's fields, and sends clicks
 * on the send-code and reset buttons to its onClickView. The constructor looks up each view by id
 * under source. It keeps the two clickable views so unbind can remove their listeners after it has
 * cleared the activity's fields. Each binding object can be unbound once.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jaltato.x5.widget.VerificationCodeButton;

public class UserAlertPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserAlertPhoneActivity target;

  /**
   * Kept separately because unbind nulls the activity's field first but still needs this view to
   * remove its click listener.
   */
  private View sendVerifycodeView;

  private View resetPwdView;

  @UiThread
  public UserAlertPhoneActivity_ViewBinding(final UserAlertPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is absent under source or the view has
    // another type, so a layout change surfaces here at bind time.
    target.etNowPhone = Utils.findRequiredViewAsType(source, R.id.et_now_phone, "field 'etNowPhone'", EditText.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_verifycode, "field 'btSendVerifycode' and method 'onClickView'");
    target.btSendVerifycode = Utils.castView(view, R.id.bt_send_verifycode, "field 'btSendVerifycode'", VerificationCodeButton.class);
    sendVerifycodeView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so one tap
    // triggers onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset_pwd, "field 'btResetPwd' and method 'onClickView'");
    target.btResetPwd = Utils.castView(view, R.id.bt_reset_pwd, "field 'btResetPwd'", TextView.class);
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserAlertPhoneActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNowPhone = null;
    target.etNewPhone = null;
    target.etPhoneCode = null;
    target.btSendVerifycode = null;
    target.btResetPwd = null;

    // Listeners are removed from the saved views because the target's fields were already nulled
    // above.
    sendVerifycodeView.setOnClickListener(null);
    sendVerifycodeView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;

    super.unbind();
  }
}
