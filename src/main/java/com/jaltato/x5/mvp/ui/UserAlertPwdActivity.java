/*
 * Runs a password change (type 1) or password recovery screen backed by an SMS code. Button clicks
 * validate the form, then call the presenter with a cached access token. With no token, they first
 * call refreshSession and record the pending action in resetMode so onTokenLoaded can resume it.
 * Each failure callback clears the token, so the next action fetches a new one. A 90-second
 * countdown keeps the send button disabled. The send time saved in UserSession lets a reopened
 * screen continue the remaining countdown.
 */
package com.jaltato.x5.mvp.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.presenter2.TokenRefreshPresenter;
import com.jaltato.x5.mvp.view.VerifyCallback;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;
import com.jaltato.x5.widget.VerificationCodeButton;

public class UserAlertPwdActivity extends BaseActivity<TokenRefreshPresenter> implements VerifyCallback {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.bt_send_verifycode)
    VerificationCodeButton btSendVerifycode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_ok)
    EditText etPwdOk;
    @BindView(R.id.bt_reset_pwd)
    TextView btResetPwd;

    private String phone;
    private String phoneCode;
    private String password;
    private String passwordConfirm;
    /**
     * Replaced whenever a countdown starts, and onDestroy cancels whichever instance is current.
     */
    private SmsCountDownTimer countDownTimer;
    private UserCenterData userCenterData = null;
    /**
     * Holds the token with its "Bearer " prefix already applied. Null means the next request must
     * fetch a token first.
     */
    private AutoTokenData autoToken;
    /**
     * Read from the intent and defaults to 0. A value of 1 selects the change-password title and a
     * transparent phone field background.
     */
    private int type;
    /**
     * Tells onTokenLoaded which request to resume after a token fetch: 0 sends the SMS code, 1
     * submits the new password.
     */
    private int resetMode = 0;

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 0);
        userCenterData = (UserCenterData) getIntent().getSerializableExtra("user_center_data");
    }

    @Override
    protected String getHeaderTitle() {
        if (type == 1) {
            return "修改密码";
        }
        return "找回密码";
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.title_more;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_alert_pwd;
    }

    @Override
    protected void initViews() {
        this.presenter = new TokenRefreshPresenter(this, this);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void loadData() {
        // This instance is never started unless replaced below, but it keeps the field non-null so
        // onDestroy's cancel has an object.
        countDownTimer = new SmsCountDownTimer(90000, 1000);
        if (StringUtils.isNotBlank(UserSession.getSmsSendTime())) {
            // Remaining time is 90000 minus the time elapsed since the saved send. For example, a
            // send 30000 ms ago leaves 60000 ms, so the button stays disabled for a 60-second
            // countdown.
            long currentSpace = 90000 - (System.currentTimeMillis() - Long.valueOf(UserSession.getSmsSendTime()));
            // Skips an expired countdown (0 or less) and a saved time that is not in the past,
            // which yields 90000 or more.
            if (currentSpace > 0 && currentSpace < 90000) {
                btSendVerifycode.setEnabled(false);
                countDownTimer = new SmsCountDownTimer(currentSpace, 1000);
                countDownTimer.start();
            }
        }

        // A phone number supplied with the user data is shown and locked, so the request always
        // uses that number.
        if (userCenterData != null && StringUtils.isNotBlank(userCenterData.getPhoneNumber())) {
            etPhone.setText(userCenterData.getPhoneNumber());
            etPhone.setEnabled(false);
        }
        if (type == 1) {
            etPhone.setBackgroundResource(R.color.transparent);
        } else {
            etPhone.setBackgroundResource(R.drawable.layout_border_line);
        }
    }

    @OnClick({R.id.bt_reset_pwd, R.id.bt_send_verifycode})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_send_verifycode:
                // Stored in a field because requestSmsCode may run later from onTokenLoaded and
                // reads the field, not the text box.
                phone = etPhone.getText().toString().trim();
                if (StringUtils.isBlank(phone)) {
                    ToastUtils.show(context, "请输入手机号");
                    return;
                } else if (phone.length() == 11 && phone.matches("^[1][0-9]{10}$")) {
                } else {
                    ToastUtils.show(context, "手机号码不正确");
                    return;
                }

                // Set before any token fetch so that a token arriving in onTokenLoaded triggers
                // the SMS request, not a reset.
                resetMode = 0;
                if (autoToken != null) {
                    requestSmsCode();
                } else {
                    requestToken();
                }
                break;
            case R.id.bt_reset_pwd:
                validateInput();
                break;
        }
    }

    private void requestToken() {
        showProgress();
        presenter.refreshSession();
    }

    /**
     * Checks run in a fixed order, and only the first failing check shows its toast. All four
     * values are kept in fields so that resetPassword can use them after an asynchronous token
     * fetch.
     */
    private void validateInput() {
        phone = etPhone.getText().toString().trim();
        phoneCode = etPhoneCode.getText().toString().trim();
        password = etPwd.getText().toString().trim();
        passwordConfirm = etPwdOk.getText().toString().trim();

        if (StringUtils.isBlank(phone)) {
            ToastUtils.show(context, "请输入手机号");
            return;
        }
        if (StringUtils.isBlank(phoneCode) || StringUtils.isBlank(password)) {
            ToastUtils.show(context, "请完整地输入密码和验证码!");
            return;
        }
        if (StringUtils.isBlank(passwordConfirm)) {
            ToastUtils.show(context, "请输入确认密码");
            return;
        }
        if (phone.length() != 11 || !phone.matches("^[1][0-9]{10}$")) {
            ToastUtils.show(context, "手机号码不正确");
            return;
        }

        // Only the length of the code is checked, so any six characters pass.
        if (phoneCode.length() != 6) {
            ToastUtils.show(context, "短信验证码输入有误");
            return;
        }
        // Both passwords are limited to 8 through 20 trimmed characters inclusive. Only the length
        // is checked here.
        if (password.length() < 8 || password.length() > 20) {
            ToastUtils.show(context, "请输入8-20位的字母数字密码");
            return;
        }
        if (passwordConfirm.length() < 8 || passwordConfirm.length() > 20) {
            ToastUtils.show(context, "请输入8-20位的字母数字确认密码");
            return;
        }

        if (!password.equals(passwordConfirm)) {
            ToastUtils.show(context, "两次输入的密码不一致");
            return;
        }

        // Records the reset as the pending action before a possible token fetch, mirroring
        // resetMode = 0 on the send path.
        resetMode = 1;
        if (null != autoToken) {
            resetPassword();
        } else {
            requestToken();
        }
    }

    /**
     * Counts down on the send button and re-enables it when the time runs out.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btSendVerifycode.setText("重新获取");
            btSendVerifycode.setEnabled(true);
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder. For example, 59500 ms left shows as "59秒".
            btSendVerifycode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    private void requestSmsCode() {
        showProgress();
        presenter.sendAlertPwdSms(autoToken.getAccess_token(), phone);
    }

    private void resetPassword() {
        showProgress();
        presenter.alterPassword(autoToken.getAccess_token(), phone, phoneCode, password);
    }

    /**
     * A null token dismisses the progress indicator and leaves the pending action unsent. The user
     * must tap again.
     */
    @Override
    public void onTokenLoaded(AutoTokenData autoToken) {
        dismissProgress();
        this.autoToken = autoToken;
        if (null != this.autoToken) {
            // The prefix is added once here. Later requests reuse the cached, already-prefixed
            // token without adding it again.
            this.autoToken.setAccess_token("Bearer " + this.autoToken.getAccess_token());
            if (resetMode == 1) {
                resetPassword();
            } else {
                requestSmsCode();
            }
        }
    }

    @Override
    public void onSuccess(BaseResultData brd) {
        // Clearing the token forces a new fetch before the next request. The result is then passed
        // to showRequestError.
        autoToken = null;
        showRequestError(brd);
    }

    @Override
    public void onSubmitted(BaseResultData brd) {
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.request_success));
        // Returns result code 4097 to the caller before closing the screen.
        setResult(4097);
        finish();
    }

    @Override
    public void onResult(BaseResultData brd) {
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.send_sms_success_tip));
        btSendVerifycode.setEnabled(false);
        // Saving the send time lets loadData resume the countdown if the screen is reopened within
        // 90 seconds.
        UserSession.saveSmsSendTime(String.valueOf(System.currentTimeMillis()));
        countDownTimer = new SmsCountDownTimer(90000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onMessage(String msg) {
        dismissProgress();
        autoToken = null;
        ToastUtils.show(context, msg == null ? "获取数据异常，请重新尝试" : msg);
    }

    @Override
    public void onStatus(String msg) {
        dismissProgress();
        autoToken = null;
        // A null or whitespace-only message falls back to the generic failure string resource.
        ToastUtils.show(context, (msg == null || "".equals(msg.trim())) ? getResources().getString(R.string.request_fail2) : msg);
    }

    @Override
    public void onError(Throwable e) {
        autoToken = null;
        handleError(e);
    }

    @Override
    public void onLoginChanged(LoginData loginData) {
        super.onLoginChanged(loginData);
        // Runs the reset form's checks again after a login change. If they all pass, the password
        // reset is submitted again.
        validateInput();
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    @Override
    public void onLogout() {
        super.onLogout();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the button after the activity is
        // destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
