/*
 * Changes the account's phone number. It validates the new number, sends an SMS code with a
 * 90-second resend cooldown and submits the change through TokenPresenter. Both network actions
 * need an access token. Without a cached one, requestToken runs first, and onTokenLoaded resumes
 * the action chosen by requestType (0 sends the code, 1 submits the change). The token is dropped
 * after success, error and status callbacks, so the next action fetches a new one. The SMS send
 * time persists in UserSession, so reopening the screen resumes the cooldown.
 */
package com.jaltato.x5.mvp.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.presenter2.TokenPresenter;
import com.jaltato.x5.mvp.view.TokenCallback;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;
import com.jaltato.x5.widget.VerificationCodeButton;

/**
 * 修改手机号
 */
public class UserAlertPhoneActivity extends BaseActivity<TokenPresenter> implements TokenCallback {
    @BindView(R.id.et_now_phone)
    EditText etNowPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.bt_reset_pwd)
    TextView btResetPwd;
    @BindView(R.id.bt_send_verifycode)
    VerificationCodeButton btSendVerifycode;
    /**
     * Replaced whenever a cooldown starts. onDestroy cancels whichever timer is current.
     */
    private CodeCountDownTimer codeTimer;

    /**
     * Holds the access token with the "Bearer " prefix already added in onTokenLoaded.
     */
    private AutoTokenData authToken;
    private String newPhone;
    private String smsCode;
    private UserCenterData userCenterData = null;
    /**
     * Tells onTokenLoaded which action to resume: 0 sends the SMS code, 1 submits the phone
     * change.
     */
    private int requestType = 0;

    private void requestToken() {
        showProgress();
        presenter.requestToken();
    }

    private void sendSmsCode() {
        showProgress();
        presenter.sendSmsCode(authToken.getAccess_token(), newPhone);
    }

    private void changePhone() {
        showProgress();
        presenter.changePhone(authToken.getAccess_token(), String.valueOf(userCenterData.getUserId()), newPhone, smsCode);
    }

    /**
     * Does nothing until userCenterData has been loaded from the intent. The number must be "1"
     * followed by ten digits, and the code must be exactly six characters. Only then is the change
     * submitted, fetching a token first if none is cached.
     */
    private void validateInput() {
        if(userCenterData!=null){
            newPhone = etNewPhone.getText().toString().trim();
            smsCode = etPhoneCode.getText().toString().trim();

            if (StringUtils.isBlank(newPhone)) {
                ToastUtils.show(context, "请输入新手机号码");
            } else if (newPhone.length() != 11 || !newPhone.matches("^[1][0-9]{10}$")) {
                ToastUtils.show(context, "新手机号码不正确");
            } else if (StringUtils.isBlank(smsCode)) {
                ToastUtils.show(context, "请输入短信验证码");
            } else if (smsCode.length() != 6) {
                ToastUtils.show(context, "短信验证码输入有误");
            } else {
                requestType = 1;
                if (authToken != null) {
                    changePhone();
                } else {
                    requestToken();
                }
            }
        }
    }

    /**
     * Adds the "Bearer " prefix once, then resumes the pending action. A null token only dismisses
     * the progress indicator.
     */
    @Override
    public void onTokenLoaded(AutoTokenData token) {
        dismissProgress();
        authToken = token;
        if (authToken != null) {
            authToken.setAccess_token("Bearer " + authToken.getAccess_token());
            if (requestType == 1) {
                changePhone();
            } else {
                sendSmsCode();
            }
        }
    }

    /**
     * Clears the token so the next request fetches a new one, then reports the result through the
     * base class.
     */
    @Override
    public void onSuccess(BaseResultData baseResultData) {
        authToken = null;

        showRequestError(baseResultData);
    }

    /**
     * After a login change, re-runs validateInput, which submits the change again if the input is
     * still valid.
     */
    @Override
    public void onLoginChanged(LoginData data) {
        super.onLoginChanged(data);
        validateInput();
    }

    @Override
    public void onError(Throwable throwable) {
        authToken = null;
        handleError(throwable);
    }

    @Override
    protected void initData() {
        super.initData();
        userCenterData = (UserCenterData) getIntent().getSerializableExtra("user_center_data");
    }

    @Override
    public void onMessage(String s) {
        dismissProgress();
        ToastUtils.show(context, s == null ? "操作失败,请重试" : s);
    }

    /**
     * Called when the SMS code has been sent. It disables the send button, records the time for
     * loadData, and starts a 90-second countdown with one-second ticks.
     */
    @Override
    public void onResult(BaseResultData baseResultData) {
        dismissProgress();

        ToastUtils.show(context, getResources().getString(R.string.send_sms_success_tip));
        btSendVerifycode.setEnabled(false);
        UserSession.saveSmsSendTime(String.valueOf(System.currentTimeMillis()));
        codeTimer = new CodeCountDownTimer(90000, 1000);
        codeTimer.start();

    }

    @Override
    public void onStatus(String s) {
        dismissProgress();
        authToken = null;
        ToastUtils.show(context, s == null || "".equals(s.trim()) ? getResources().getString(R.string.request_fail2) : s);
    }

    @Override
    protected String getHeaderTitle() {
        return "修改手机号";
    }

    /**
     * Result code 4097 tells the caller that the phone number changed.
     */
    @Override
    public void onSubmitted(BaseResultData baseResultData) {
        dismissProgress();

        ToastUtils.show(context, getResources().getString(R.string.request_success));
        setResult(4097);

        finish();
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_alert_phone;
    }


    @Override
    protected void initViews() {
        presenter = new TokenPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Resumes a cooldown started on an earlier visit. Example: a code sent 30,000 ms ago leaves
     * 90000 − 30000 = 60,000 ms, so the button stays disabled for 60 more seconds. The range check
     * skips expired cooldowns and send times that lie in the future.
     */
    @Override
    protected void loadData() {
        codeTimer = new CodeCountDownTimer(90000, 1000);
        if (StringUtils.isNotBlank(UserSession.getSmsSendTime())) {
            long now = System.currentTimeMillis();
            long timeleft = 90000 - (now - Long.valueOf(UserSession.getSmsSendTime()));
            if (timeleft > 0 && timeleft < 90000) {
                btSendVerifycode.setEnabled(false);
                codeTimer = new CodeCountDownTimer(timeleft, 1000);
                codeTimer.start();
            }
        }

        if (userCenterData != null && StringUtils.isNotBlank(userCenterData.getPhoneNumber())) {
            etNowPhone.setText(userCenterData.getPhoneNumber());
            etNowPhone.setEnabled(false);
        }
    }

    /**
     * The send button checks only the new number before asking for a code. The submit button runs
     * the full validateInput check.
     */
    @OnClick({R.id.bt_send_verifycode, R.id.bt_reset_pwd})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.bt_reset_pwd:
                validateInput();
                break;
            case R.id.bt_send_verifycode:
                newPhone = etNewPhone.getText().toString().trim();
                if (StringUtils.isBlank(newPhone)) {
                    ToastUtils.show(context, "请输入新手机号码");
                } else if (newPhone.length() != 11 || !newPhone.matches("^[1][0-9]{10}$")) {
                    ToastUtils.show(context, "新手机号码不正确");
                } else {
                    requestType = 0;
                    if (authToken != null) {
                        sendSmsCode();
                    } else {
                        requestToken();
                    }
                }
                break;
        }
    }

    /**
     * Binds this activity's annotated views and click handlers with ButterKnife after the base
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
    /**
     * Cancels the countdown so onTick and onFinish do not run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    /**
     * 发送验证码倒计时
     **/
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * Takes the total duration and the tick interval in milliseconds: 90000 for a fresh send,
         * or the remaining time computed in loadData.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Re-enables the send button and shows the resend label once the cooldown ends.
         */
        @Override
        public void onFinish() {
            btSendVerifycode.setText("重新获取");
            btSendVerifycode.setEnabled(true);
            if (codeTimer != null) {
                codeTimer.cancel();
            }
        }

        /**
         * Shows the whole seconds left, rounded down. For example, 59,400 ms shows as 59.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            btSendVerifycode.setText((millisUntilFinished / 1000) + "秒");
        }
    }
}
