/*
 * Binds the six views that UserAlertPwdActivity declares with BindView (phone, code, two password
 * fields and two buttons) by id under source. Clicks on the send-code and reset buttons go to the
 * activity's onClickView. References to those two clickable views are kept so unbind can detach
 * their listeners after it has nulled the activity's fields. Each binding object can be unbound
 * once. A second call throws.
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

public class UserAlertPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserAlertPwdActivity target;

  /**
   * Saved because the activity's own field is nulled in unbind before the listener is removed.
   */
  private View sendVerifycodeView;

  private View resetPwdView;

  @UiThread
  public UserAlertPwdActivity_ViewBinding(final UserAlertPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    // The same view is both stored as a field and given a listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.bt_send_verifycode, "field 'btSendVerifycode' and method 'onClickView'");
    target.btSendVerifycode = Utils.castView(view, R.id.bt_send_verifycode, "field 'btSendVerifycode'", VerificationCodeButton.class);
    sendVerifycodeView = view;
    // The debouncing listener swallows rapid repeat taps, so one tap yields one onClickView call
    // and one presenter request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The password fields only hold text and get no listener. The activity reads them inside
    // validateInput.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdOk = Utils.findRequiredViewAsType(source, R.id.et_pwd_ok, "field 'etPwdOk'", EditText.class);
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
    UserAlertPwdActivity target = this.target;
    // Guards against double unbinding. Once target is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPhoneCode = null;
    target.btSendVerifycode = null;
    target.etPwd = null;
    target.etPwdOk = null;
    target.btResetPwd = null;

    // Listeners are removed through the saved view references, because the target fields no longer
    // point at these views.
    sendVerifycodeView.setOnClickListener(null);
    sendVerifycodeView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
