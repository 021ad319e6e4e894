/*
 * Signs a user in with a phone number and an SMS code. To send a code without a held token,
 * requestSmsCode calls presenter.initData. onTokenRefreshed then stores the token in UserSession
 * and tokenData and calls loadTokenDetail, which sends the SMS with that token as a Bearer header.
 * onResult starts a 90-second countdown and records the send time, so startCountDownIfNeeded can
 * restore the lock when the view is rebuilt. Login sends the phone and code with grant type
 * "sms_code", and showAutoToken saves the result. The failure callbacks clear tokenData, so the
 * next send fetches a fresh token.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.jaltato.x5.mvp.view.AutoTokenCallback;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;
import com.jaltato.x5.widget.VerificationCodeButton;

/**
 * 验证码登录
 */

public class LoginSmsCodeFragment extends BaseFragment<AutoTokenPresenter> implements AutoTokenCallback {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.delete_img1)
    ImageView deleteImg1;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.bt_send_verifycode)
    VerificationCodeButton btSendVerifycode;
    @BindView(R.id.bt_login)
    TextView btLogin;
    Unbinder unbinder;

    /**
     * Captured at each click; loadTokenDetail and showAutoToken use the value from the most recent
     * click.
     */
    private String phone = null;

    /**
     * Replaced by initView, onResult and startCountDownIfNeeded; cancelled in onDestroyView and
     * onDetach.
     */
    private SmsCountDownTimer countDownTimer;
    /**
     * When non-null, the send-code click skips fetching a token and sends the SMS with this one
     * directly.
     */
    private AutoTokenData tokenData;
    private boolean codeSent = false;//是否请求获取到了短信验证码

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_login_sms;
    }

    @Override
    protected void initData() {
        presenter = new AutoTokenPresenter(this, context);
    }

    @Override
    protected void initView(View view) {
        // Created but not started here; startCountDownIfNeeded replaces it with a shorter running
        // timer when a recent send time exists.
        countDownTimer = new SmsCountDownTimer(90000, 1000);//90秒钟

        startCountDownIfNeeded();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showAutoToken(AutoTokenData loginData) {

        dismissProgress();
        if (loginData != null) {
            // A full login stores type 1 and saves with true, unlike the type 0 and false used for
            // the send-code token.
            UserSession.setUseBasicAuth(false);
            if (UserSession.isLoggedIn()) {//已经登录,刷token
                UserSession.getLoginData().setType(1);
                UserSession.getLoginData().setTokenData(loginData);
            } else {
                LoginData data = new LoginData(loginData);
                data.setType(1);
                UserSession.setLoginData(data);
            }
            // The phone captured by the login click becomes the session account.
            UserSession.setUserAccount(phone);//设置当前登录用户帐号
            UserSession.saveLogin(accountHelper, UserSession.getLoginData(), true);
        }
    }

    @Override
    public void onTokenRefreshed(AutoTokenData tokenData) {

        dismissProgress();
        // Basic auth is switched off even when the token is null.
        UserSession.setUseBasicAuth(false);
        if (tokenData != null) {
            if (UserSession.isLoggedIn()) {//已经登录,刷token
                UserSession.getLoginData().setType(0);
                UserSession.getLoginData().setTokenData(tokenData);
            } else {
                LoginData data = new LoginData(tokenData);
                data.setType(0);
                UserSession.setLoginData(data);
            }
            UserSession.saveLogin(accountHelper, UserSession.getLoginData(), false);
        }
        // Kept even when null, but the SMS is sent only for a non-null token.
        this.tokenData = tokenData;
        if (this.tokenData != null) {
            loadTokenDetail();
        }
    }

    @Override
    public void onSuccess(BaseResultData baseResultData) {

        dismissProgress();
        // Dropping the token forces the next send-code click through requestSmsCode again.
        tokenData = null;
        showResultError(baseResultData);
    }

    @Override
    public void onError(Throwable error) {
        dismissProgress();
        tokenData = null;
        handleError(error);
    }

    @Override
    public void onMessage(String message) {
        dismissProgress();
        tokenData = null;
        // Only a null message uses the fallback text; a blank non-null message is shown as it is.
        ToastUtils.show(context, message == null ? "操作失败,请重试" : message);
    }

    @Override
    public void onResult(BaseResultData resultData) {

        dismissProgress();
        // The send time is stored as a millisecond string, and a fresh full-length timer starts
        // with the button disabled.
        codeSent = true;
        ToastUtils.show(context, context.getResources().getString(R.string.send_sms_success_tip));
        btSendVerifycode.setEnabled(false);
        UserSession.saveSmsSendTime(String.valueOf(System.currentTimeMillis()));
        countDownTimer = new SmsCountDownTimer(90000, 1000);//90秒钟
        countDownTimer.start();
    }

    @Override
    public void onStatus(String s) {

        dismissProgress();
        tokenData = null;
        ToastUtils.show(context, null == s || "".equals(s.trim()) ? getResources().getString(R.string.login_fail_tip) : s);
    }

    private void startCountDownIfNeeded() {

        // With no saved send time, nothing is locked.
        if (StringUtils.isNotBlank(UserSession.getSmsSendTime())) {
            long currentTime = System.currentTimeMillis();
            long lastTime = Long.valueOf(UserSession.getSmsSendTime());
            // Remaining lock time. For example, a send at 1,000,000 ms checked at 1,030,000 ms
            // gives 60,000, so the button stays disabled for a 60 s countdown. After 95 s the
            // value is -5,000 and nothing is locked. A send time equal to or later than now gives
            // 90,000 or more and is also skipped.
            long interval = 90000 - ((currentTime - lastTime));
            if (interval > 0 && interval < 90000) {
                btSendVerifycode.setEnabled(false);
                countDownTimer = new SmsCountDownTimer(interval, 1000);
                countDownTimer.start();
            }
        }
    }

    private void loadTokenDetail() {

        showProgress();
        // tokenData must be non-null here; both callers check it first.
        presenter.sendLoginSms("Bearer " + tokenData.getAccess_token(), phone);
    }

    private void requestSmsCode() {

        showProgress();
        // The spinner stays up until one of the callbacks dismisses it.
        presenter.initData();
    }

    /********************************************** 隐藏键盘 ***********************************************/

    private void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.bt_send_verifycode, R.id.bt_login})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.bt_send_verifycode://获取验证码
                phone = etPhone.getText().toString().trim();
                if (StringUtils.isNotBlank(phone)) {
                    // Accepts exactly 11 digits starting with 1. "12345678901" passes, while a
                    // number starting with 2, or one with 10 digits, shows the error.
                    if (phone.length() == 11 && phone.matches("^[1][0-9]{10}$")) {
                        if (tokenData != null) {
                            loadTokenDetail();
                        } else {
                            requestSmsCode();
                        }
                    } else {
                        ToastUtils.show(context, "手机号码不正确");
                    }
                } else {
                    ToastUtils.show(context, "请输入手机号码");
                }
                break;
            case R.id.bt_login://登录
                hideKeyboard();
                phone = etPhone.getText().toString().trim();
                String codeString = etPhoneCode.getText().toString().trim();
                if (phone == null || phone.equals("") || StringUtils.isBlank(codeString)) {
                    ToastUtils.show(context, "手机号或验证码为空!");
                } else {
                    if (phone.length() == 11 && phone.matches("^[1][0-9]{10}$")) {
                        showProgress();
                        // Basic auth is on for the login request and is switched off again in
                        // showAutoToken.
                        UserSession.setUseBasicAuth(true);
                        presenter.loginBySms(phone,codeString,"sms_code");
                    } else {
                        ToastUtils.show(context, "手机号码不正确");
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown stops with the view; the button enabled lets onResume start it again from the send time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        btSendVerifycode.setEnabled(true);
        unbinder.unbind();
    }


    /********************************************** 验证码倒计时 ***********************************************/

    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            btSendVerifycode.setText("重新获取");
            btSendVerifycode.setEnabled(true);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division shows whole seconds, so 59,400 ms left displays as 59.
            btSendVerifycode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void onDetach() {

        super.onDetach();
        // Cancels the timer again when the fragment detaches, whether or not onDestroyView already
        // did.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A disabled button means a countdown is already running, so this skips starting a second
        // timer. onDestroyView re-enables the button so the lock can be restored here.
        if (btSendVerifycode.isEnabled()) {
            startCountDownIfNeeded();
        }
    }
}
