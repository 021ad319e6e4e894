/*
 * Links LoginPwdFragment's annotated fields and its click method to the views of an inflated
 * layout, and undoes that link. The constructor finds each view by id and casts it to the field's
 * type. For the login, forgot-password and register views it also installs a
 * DebouncingOnClickListener that forwards the click to onClickView. unbind clears the fragment's
 * fields and those listeners, and it may run only once.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class LoginPwdFragment_ViewBinding implements Unbinder{

    /**
     * The fragment whose fields are filled. It becomes null in unbind, which is how a second call
     * is detected.
     */
    private LoginPwdFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields have been cleared.
     */
    private View viewBtLogin;
    private View viewUserForgetTxt;
    private View viewRegisterFastTxt;

    @UiThread
    public LoginPwdFragment_ViewBinding(final LoginPwdFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has another type, the lookup fails with an error that
        // includes the description string.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.deleteImg1 = Utils.findRequiredViewAsType(source, R.id.delete_img1, "field 'deleteImg1'", ImageView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.deleteImg2 = Utils.findRequiredViewAsType(source, R.id.delete_img2, "field 'deleteImg2'", ImageView.class);
        // One lookup serves both the field cast and the listener, so both refer to the same view
        // instance.
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClickView'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
        viewBtLogin = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap triggers onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        target.checkboxRememberAccount = Utils.findRequiredViewAsType(source, R.id.checkbox_remember_account, "field 'checkboxRememberAccount'", CheckBox.class);
        target.checkboxRememberPwd = Utils.findRequiredViewAsType(source, R.id.checkbox_remember_pwd, "field 'checkboxRememberPwd'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.user_forget_txt, "field 'userForgetTxt' and method 'onClickView'");
        target.userForgetTxt = Utils.castView(view, R.id.user_forget_txt, "field 'userForgetTxt'", TextView.class);
        viewUserForgetTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_fast_txt, "field 'registerFastTxt' and method 'onClickView'");
        target.registerFastTxt = Utils.castView(view, R.id.register_fast_txt, "field 'registerFastTxt'", TextView.class);
        viewRegisterFastTxt = view;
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
        LoginPwdFragment target = this.target;
        // Guards against a second unbind; the target is cleared before the fields, so the guard
        // holds from then on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.deleteImg1 = null;
        target.etPwd = null;
        target.deleteImg2 = null;
        target.btLogin = null;
        target.checkboxRememberAccount = null;
        target.checkboxRememberPwd = null;
        target.userForgetTxt = null;
        target.registerFastTxt = null;

        // Removing the listeners stops the views from calling back into the fragment once the
        // binding is released.
        viewBtLogin.setOnClickListener(null);
        viewBtLogin = null;
        viewUserForgetTxt.setOnClickListener(null);
        viewUserForgetTxt = null;
        viewRegisterFastTxt.setOnClickListener(null);
        viewRegisterFastTxt = null;
    }
}
