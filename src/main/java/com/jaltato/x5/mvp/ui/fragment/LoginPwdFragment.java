/*
 * Signs a user in with an account and password. A tap on the login view checks both fields,
 * switches UserSession to basic auth and asks AutoTokenPresenter for a token with grant type
 * "password". The presenter answers through the AutoTokenCallback methods. On a token,
 * showAutoToken stores it in UserSession and writes or clears the remembered-account and
 * remembered-password keys, which initView reads back to refill the form the next time. username
 * and password are captured at click time and reused by showAutoToken, so a click must come before
 * that callback.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaltato.x5.R;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.presenter2.AutoTokenPresenter;
import com.jaltato.x5.mvp.ui.BaseFragment;
import com.jaltato.x5.mvp.ui.RegisterActivity;
import com.jaltato.x5.mvp.ui.UserAlertPwdActivity;
import com.jaltato.x5.mvp.view.AutoTokenCallback;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;

/**
 * 密码登录
 */

public class LoginPwdFragment extends BaseFragment<AutoTokenPresenter> implements AutoTokenCallback {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.delete_img1)
    ImageView deleteImg1;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.delete_img2)
    ImageView deleteImg2;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.checkbox_remember_account)
    CheckBox checkboxRememberAccount;
    @BindView(R.id.checkbox_remember_pwd)
    CheckBox checkboxRememberPwd;
    @BindView(R.id.user_forget_txt)
    TextView userForgetTxt;
    @BindView(R.id.register_fast_txt)
    TextView registerFastTxt;
    /**
     * Set in onCreateView and released in onDestroyView, so it must be non-null by the time the
     * view is destroyed.
     */
    Unbinder unbinder;

    /**
     * Set only in the login branch of onClickView, after trimming. showAutoToken saves these
     * values, not the live field text, so edits made after the click do not change what is stored.
     */
    private String username = null;//账号
    private String password = null;//密码

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(View view) {

        // A non-blank flag means remember-account was checked at the last successful login. The
        // saved name is filled in only when it is also non-blank, and the cursor is moved to its
        // end.
        if (StringUtils.isNotBlank(accountHelper.getString("user_name_is_show"))) {//记住账号
            checkboxRememberAccount.setChecked(true);
            String userNameLogin = accountHelper.getString("user_name_login");
            if (StringUtils.isNotBlank(userNameLogin)) {
                etUsername.setText(userNameLogin);
                etUsername.setSelection(etUsername.getText().length());
            }
        } else {
            checkboxRememberAccount.setChecked(false);
        }
        // Same rule as the account: the flag checks the box, and a non-blank saved password fills
        // the field with the cursor at its end.
        if (StringUtils.isNotBlank(accountHelper.getString("user_pwd_is_show"))) {//记住密码
            checkboxRememberPwd.setChecked(true);
            String userPwdLogin = accountHelper.getString("user_name_login_pwd");
            if (StringUtils.isNotBlank(userPwdLogin)) {
                etPwd.setText(userPwdLogin);
                etPwd.setSelection(etPwd.getText().length());
            }
        } else {
            checkboxRememberPwd.setChecked(false);
        }
    }

    /*
     * @Description:登录成功后调用,保存登录Token
     */
    @Override
    public void showAutoToken(AutoTokenData loginData) {

        // The spinner ends before the null check, so a null token stops the progress display but
        // changes nothing else.
        dismissProgress();
        if (loginData != null) {
            // Reverses the basic-auth switch made just before the request in onClickView.
            UserSession.setUseBasicAuth(false);
            // Existing login data gets the new token in place; otherwise a new LoginData wraps it.
            // In both branches type is 1, and getLoginData at the save below returns the updated
            // object.
            if (UserSession.isLoggedIn()) {//已经登录,刷token
                UserSession.getLoginData().setType(1);
                UserSession.getLoginData().setTokenData(loginData);
            } else {
                LoginData data = new LoginData(loginData);
                data.setType(1);
                UserSession.setLoginData(data);
            }
            UserSession.setUserAccount(username);//设置当前登录用户帐号
            // The checkboxes are read when the token arrives, not at the click. Unchecking removes
            // both keys, so initView leaves the field empty next time.
            if (checkboxRememberAccount.isChecked()) {//记住账号
                accountHelper.putString("user_name_is_show", "show_true");
                accountHelper.putString("user_name_login", username);
            } else {
                accountHelper.remove("user_name_is_show");
                accountHelper.remove("user_name_login");
            }
            if (checkboxRememberPwd.isChecked()) {//记住密码
                accountHelper.putString("user_pwd_is_show", "show_true");
                accountHelper.putString("user_name_login_pwd", password);
            } else {
                accountHelper.remove("user_pwd_is_show");
                accountHelper.remove("user_name_login_pwd");
            }
            // Runs last so the saved login data already holds the new token and account.
            UserSession.saveLogin(accountHelper, UserSession.getLoginData(), true);
        }
    }

    @Override
    public void onTokenRefreshed(AutoTokenData tokenData) {

    }

    @Override
    public void onSuccess(BaseResultData autoTokenData) {

        dismissProgress();
        // A plain result on this path is passed to showResultError, not taken as a login.
        showResultError(autoTokenData);
    }

    @Override
    public void onError(Throwable error) {

        handleError(error);
    }

    @Override
    protected void initData() {
        // onClickView calls this presenter, so it must exist before the login view can be tapped.
        presenter = new AutoTokenPresenter(this, context);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResult(BaseResultData resultData) {

    }

    @Override
    public void onStatus(String s) {

        dismissProgress();
        // A null or whitespace-only status, such as "  ", falls back to the request_fail string.
        ToastUtils.show(context, null == s || "".equals(s.trim()) ? getResources().getString(R.string.request_fail) : s);
    }

    /********************************************** 隐藏键盘 ***********************************************/

    private void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The username field's window token is used to hide the keyboard; the call is skipped when
        // no input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etUsername.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.bt_login, R.id.user_forget_txt, R.id.register_fast_txt})
    public void onClickView(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_login://登录
                hideKeyboard();
                username = etUsername.getText().toString().trim();
                password = etPwd.getText().toString().trim();
                // Both values are trimmed first, so a field holding only spaces counts as empty.
                if (null == username || username.equals("") || null == password || password.equals("")) {
                    ToastUtils.show(context, "账号或密码不能为空!");
                } else {
                    // Only a minimum length is checked: an 8-character password is sent, while a
                    // 7-character one shows the length hint and sends nothing.
                    if (password.length() >= 8) {//密码登录
                        UserSession.setUseBasicAuth(true);
                        showProgress();
                        presenter.loadAutoToken(username,password,"password");
                    } else {
                        ToastUtils.show(context, "请输入8-20位的字母数字密码");
                    }
                }
                break;
            case R.id.user_forget_txt://忘记密码
                intent = new Intent(context, UserAlertPwdActivity.class);
                // The forgot-password screen receives a "type" extra of 0.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.register_fast_txt://快速注册
                intent = new Intent(context, RegisterActivity.class);
                // FLAG_ACTIVITY_NEW_TASK starts the register screen in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView has returned the inflated layout, which holds the
        // bound ids.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; a second unbind on the same binder throws IllegalStateException.
        unbinder.unbind();
    }
}
