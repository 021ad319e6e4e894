/*
 * Links LoginSmsCodeFragment's fields to the views of an inflated layout by id and routes clicks
 * on the send-code and login views to onClickView through debouncing listeners; unbind reverses
 * this once. The send-code view is cast to VerificationCodeButton, so the layout view with that id
 * must be of that type.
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
import com.jaltato.x5.widget.VerificationCodeButton;

public class LoginSmsCodeFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private LoginSmsCodeFragment target;

    /**
     * Kept so unbind can remove the click listeners from these two views.
     */
    private View viewBtSendVerifycode;
    private View viewBtLogin;

    @UiThread
    public LoginSmsCodeFragment_ViewBinding(final LoginSmsCodeFragment target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.deleteImg1 = Utils.findRequiredViewAsType(source, R.id.delete_img1, "field 'deleteImg1'", ImageView.class);
        target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
        // One lookup serves both the field cast and the listener.
        view = Utils.findRequiredView(source, R.id.bt_send_verifycode, "field 'btSendVerifycode' and method 'onClickView'");
        target.btSendVerifycode = Utils.castView(view, R.id.bt_send_verifycode, "field 'btSendVerifycode'", VerificationCodeButton.class);
        viewBtSendVerifycode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClickView'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
        viewBtLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginSmsCodeFragment target = this.target;
        // onDestroyView calls this after re-enabling btSendVerifycode, because the field is null
        // once unbind has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.deleteImg1 = null;
        target.etPhoneCode = null;
        target.btSendVerifycode = null;
        target.btLogin = null;

        // Removing the listeners stops the views from calling back into the fragment after
        // release.
        viewBtSendVerifycode.setOnClickListener(null);
        viewBtSendVerifycode = null;
        viewBtLogin.setOnClickListener(null);
        viewBtLogin = null;
    }
}
