/*
 * Connects RegisterActivity to the views found under source. The constructor fills the five text
 * inputs, the send-code and register buttons, the protocol image, the agreement row, the notice
 * checkbox and the scroll container. Clicks on five of these views are pointed at the single
 * onClickView, which tells them apart by view id. unbind clears the same fields and listeners and
 * then calls the base unbind; the base binding is built first, so its fields are set before these.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;
import com.jaltato.x5.widget.VerificationCodeButton;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  /**
   * Each of these five fields keeps a clickable view so that unbind can detach its listener; views
   * without a click handler are not kept here.
   */
  private View sendVerifycodeView;

  private View registerView;

  private View protocolImgView;

  private View readAgreementView;

  private View contentLayoutView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step. A
    // missing id or a wrong widget type fails at this point with the quoted field name in the
    // message.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdOk = Utils.findRequiredViewAsType(source, R.id.et_pwd_ok, "field 'etPwdOk'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_verifycode, "field 'btSendVerifycode' and method 'onClickView'");
    target.btSendVerifycode = Utils.castView(view, R.id.bt_send_verifycode, "field 'btSendVerifycode'", VerificationCodeButton.class);
    sendVerifycodeView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClickView'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_img, "field 'protocolImg' and method 'onClickView'");
    target.protocolImg = Utils.castView(view, R.id.protocol_img, "field 'protocolImg'", ImageView.class);
    protocolImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_agreement, "field 'readAgreement' and method 'onClickView'");
    target.readAgreement = Utils.castView(view, R.id.read_agreement, "field 'readAgreement'", LinearLayout.class);
    readAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The checkbox gets no click listener here; RegisterActivity attaches its own checked-change
    // listener in loadData.
    target.noticeCheckbox = Utils.findRequiredViewAsType(source, R.id.notice_checkbox, "field 'noticeCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout' and method 'onClickView'");
    target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", ScrollView.class);
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call. this.target is nulled before any view is touched, so a repeat call
    // cannot reach views it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.etPwdOk = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.btSendVerifycode = null;
    target.btRegister = null;
    target.protocolImg = null;
    target.readAgreement = null;
    target.noticeCheckbox = null;
    target.contentLayout = null;

    // Listeners are removed through the kept views, because the target's fields are already null
    // at this point.
    sendVerifycodeView.setOnClickListener(null);
    sendVerifycodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    protocolImgView.setOnClickListener(null);
    protocolImgView = null;
    readAgreementView.setOnClickListener(null);
    readAgreementView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;

    super.unbind();
  }
}
