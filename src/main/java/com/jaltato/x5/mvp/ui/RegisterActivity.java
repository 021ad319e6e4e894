/*
 * Runs the account sign-up screen. A tap on send-code checks the phone number and, when no token
 * is cached, asks the presenter to refresh one; a token delivered to onTokenLoaded then leads to
 * sendSmsCode, which sends it as a Bearer header. A successful send, reported to onSubmitted,
 * disables the button behind a 90-second countdown. A tap on register checks every field locally
 * before calling presenter.register. The failure callbacks clear autoToken so the next send
 * fetches a fresh token, and the SMS send time kept in UserSession lets a reopened screen resume
 * the countdown.
 */
package com.jaltato.x5.mvp.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.presenter2.RegisterPresenter;
import com.jaltato.x5.mvp.view.LoginCallback;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;
import com.jaltato.x5.widget.VerificationCodeButton;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements LoginCallback{


    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_ok)
    EditText etPwdOk;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.bt_send_verifycode)
    VerificationCodeButton btSendVerifycode;
    @BindView(R.id.bt_register)
    TextView btRegister;

    @BindView(R.id.protocol_img)
    ImageView protocolImg;
    @BindView(R.id.read_agreement)
    LinearLayout readAgreement;
    @BindView(R.id.notice_checkbox)
    CheckBox noticeCheckbox;
    @BindView(R.id.content_layout)
    ScrollView contentLayout;

    /**
     * Replaced for every countdown; onFinish and onDestroy cancel whichever instance the field
     * holds at that moment.
     */
    private SmsCountDownTimer countDownTimer;

    private String password = null;
    private String phone = null;
    private boolean smsSent = false;
    /**
     * Toggled only by taps on protocol_img and independent of noticeCheckbox; registration is
     * refused while it is false.
     */
    private boolean protocolChecked = false;
    /**
     * Token cached between sends; null means the next send-code tap calls refreshToken first.
     * Cleared by onSuccess, onError and onStatus.
     */
    private AutoTokenData autoToken = null;

    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            // Re-enables the button once the wait ends so that a new code can be requested.
            btSendVerifycode.setText("重新获取");
            btSendVerifycode.setEnabled(true);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds with the remainder truncated: 89,600 ms left gives 89.
            btSendVerifycode.setText((millisUntilFinished / 1000L) + "秒");
        }
    }

    private void hideSoftKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses etAccount's window token, which belongs to the same window as every other field on
        // the screen.
        if (imm.isActive())
            imm.hideSoftInputFromWindow(etAccount.getWindowToken(), 0);
    }

    private void showProtocolChecked() {
        if (protocolChecked) {
            protocolImg.setImageResource(R.drawable.icon_box_checked);
        } else
            protocolImg.setImageResource(R.drawable.icon_box_normal);
    }

    private void sendSmsCode() {
        showProgress();
        // Expects autoToken to be non-null and phone to be set; both callers check or set these
        // first.
        presenter.sendRegisterSms("Bearer " + autoToken.getAccess_token(), phone);
    }

    private void requestSmsCode() {
        showProgress();
        // The progress shown here is dismissed in onTokenLoaded or in a failure callback.
        presenter.refreshToken();
    }

    @Override
    public void onRequestFinished() {
        dismissProgress();
    }

    /**
     * 加载token成功
     */
    @Override
    public void onTokenLoaded(AutoTokenData token) {
        dismissProgress();
        // Basic auth is switched off even when token is null.
        UserSession.setUseBasicAuth(false);
        // A logged-in session keeps its LoginData and only gets the new token and type 0;
        // otherwise a new LoginData is built around the token and put into the session before
        // saving.
        if (token != null) {
            if (UserSession.isLoggedIn()) {
                UserSession.getLoginData().setType(0);
                UserSession.getLoginData().setTokenData(token);
            } else {
                LoginData loginData = new LoginData(token);
                loginData.setType(0);
                UserSession.setLoginData(loginData);
            }
            UserSession.saveLogin(activityHelper, UserSession.getLoginData(), false);
        }

        // A null token leaves autoToken null, so no SMS is sent and the next tap starts over with
        // refreshToken.
        this.autoToken = token;
        if (this.autoToken != null) {
            sendSmsCode();
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void onSuccess(BaseResultData data) {
        // Clearing the token makes the next send-code tap refresh it instead of reusing it.
        autoToken = null;
        dismissProgress();
        showRequestError(data);
    }

    /**
     * 加载错误
     */
    @Override
    public void onError(Throwable throwable) {
        autoToken = null;
        handleError(throwable);
    }

    /**
     * 加载错误
     */
    @Override
    public void onMessage(String message) {
        dismissProgress();
        // A null or blank message falls back to the register_fail_tip string.
        ToastUtils.show(context,
                message == null || "".equals(message.trim()) ? getResources().getString(R.string.register_fail_tip) : message);
    }

    /**
     * 请求结果
     */
    @Override
    public void onResult(BaseResultData data) {
        ToastUtils.show(context, "注册成功，请去登录");
        finish();
    }

    /**
     * 请求状态
     */
    @Override
    public void onStatus(String message) {
        dismissProgress();
        autoToken = null;
        ToastUtils.show(context, message == null ? "操作失败,请重试" : message);
    }

    @Override
    protected String getHeaderTitle() {
        return "EIR·注册";
    }

    @Override
    public void onSubmitted(BaseResultData baseResultData) {
        // Records the send time as epoch milliseconds in string form. loadData parses that string
        // with Long.valueOf to resume the wait.
        smsSent = true;
        ToastUtils.show(context, getResources().getString(R.string.send_sms_success_tip));
        btSendVerifycode.setEnabled(false);
        long requestTime = 90 * 1000;
        UserSession.saveSmsSendTime(String.valueOf(System.currentTimeMillis()));
        // A 1000 ms interval gives one onTick per second over the 90,000 ms.
        countDownTimer = new SmsCountDownTimer(requestTime, 1000);
        countDownTimer.start();
    }

    @Override
    public void onSubmitError(String message) {
        dismissProgress();
        ToastUtils.show(context,
                message == null || "".equals(message.trim()) ? getResources().getString(R.string.request_fail) : message);
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getRightIconRes() {
        return -1;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        // The activity is passed to the presenter twice; one of those is the LoginCallback whose
        // on* methods are implemented above.
        presenter = new RegisterPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        // Checking the box opens a confirm dialog. Cancelling unchecks the box, which fires this
        // listener again with false, so no second dialog appears; confirming leaves the box
        // checked.
        noticeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    DialogHelper.showTitleDialog(RegisterActivity.this, "提示",
                            "外港司机将自动挂靠至平台管理公司，如果您有车队请忽勾选此项！",
                            "确认", "取消", true, new DialogHelper.DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {
                                    noticeCheckbox.setChecked(false);
                                }

                                @Override
                                public void onInput(String... inputValue) {

                                }
                            });
                }
            }
        });
        // Draws the protocol box for its starting unchecked state.
        showProtocolChecked();
        countDownTimer = new SmsCountDownTimer(90 * 1000, 1000);
        // resume the countdown if an SMS was sent less than 90 seconds ago
        if(StringUtils.isNotBlank(UserSession.getSmsSendTime())) {
            // Example: a code sent 30 s ago gives 90000 - 30000 = 60000, so the button stays
            // disabled and counts down from 60. A send more than 90 s ago gives zero or less, and
            // a saved time ahead of the device clock gives more than 90000; both leave the button
            // enabled.
            long leftTime = 90*1000 - (System.currentTimeMillis() - Long.valueOf(UserSession.getSmsSendTime()));
            if(leftTime > 0 && leftTime < 90*1000){
                btSendVerifycode.setEnabled(false);
                countDownTimer = new SmsCountDownTimer(leftTime, 1000);
                countDownTimer.start();
            }
        }
    }

    @OnClick({R.id.bt_send_verifycode, R.id.bt_register, R.id.read_agreement,
            R.id.protocol_img, R.id.content_layout})
    public void onClickView(View view) {
        String accountName = null;
        // All five bound clickable views land here, and each case matches exactly one id.
        switch (view.getId()) {
            case R.id.content_layout:
            case R.id.read_agreement:
                hideSoftKeyboard();
                break;
            case R.id.protocol_img:
                protocolChecked = !protocolChecked;
                showProtocolChecked();
                break;
            case R.id.bt_send_verifycode:
                phone = etPhone.getText().toString().trim();
                if(StringUtils.isNotBlank(phone)){
                    // Accepts exactly 11 digits starting with 1; the regex alone also enforces
                    // that length.
                    if (phone.length() != 11 || !phone.matches("^[1][0-9]{10}$"))
                        ToastUtils.show(this.context, "手机号码不正确");
                    else {
                        // A cached token skips the refresh and sends straight away.
                        if (autoToken != null) {
                            sendSmsCode();
                        } else {
                            requestSmsCode();
                        }
                    }
                }else{
                    ToastUtils.show(this.context, "请输入手机号");
                }
                break;
            case R.id.bt_register:
                hideSoftKeyboard();
                accountName = etAccount.getText().toString().trim();
                password = etPwd.getText().toString().trim();
                String ok = etPwdOk.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                String code = etPhoneCode.getText().toString().trim();
                // Checks run in order and only the first failure is shown: blank fields first,
                // then the protocol box, then lengths and formats, then password equality.
                if (StringUtils.isBlank(accountName)) {
                    ToastUtils.show(context, "请输入账户名");
                } else if (StringUtils.isBlank(password)) {
                    ToastUtils.show(context, "请输入密码");
                } else if (StringUtils.isBlank(ok)) {
                    ToastUtils.show(context, "请输入确认密码");
                } else if (StringUtils.isBlank(phone)) {
                    ToastUtils.show(context, "请输入手机号");
                } else if (StringUtils.isBlank(code)) {
                    ToastUtils.show(context, "请输入短信验证码");
                } else if (!protocolChecked) {
                    ToastUtils.show(context, "请先勾选注册用户协议");
                } else {
                    // Each break leaves the whole switch, skipping the later checks and the
                    // register call; for example, a 7-character account name stops here.
                    if(accountName.length() < 8 || accountName.length() > 20) {
                        ToastUtils.show(context, "请输入8-20位的字母数字账户名");
                        break;
                    }
                    if(password.length() < 8 || password.length() > 20) {
                        ToastUtils.show(context, "请输入8-20位的字母数字密码");
                        break;
                    }
                    if(ok.length() < 8 || ok.length() > 20) {
                        ToastUtils.show(context, "请输入8-20位的字母数字确认密码");
                        break;
                    }
                    if (phone.length() != 11 || !phone.matches("^[1][0-9]{10}$")) {
                        ToastUtils.show(context, "手机号码不正确");
                        break;
                    }
                    // Only the length of the code is checked here, not its characters.
                    if(code.length() != 6) {
                        ToastUtils.show(context, "短信验证码输入有误");
                        break;
                    }
                    if(password.equals(ok)) {
                        showProgress();
                        // The notice checkbox state is sent as the string true or false.
                        presenter.register(accountName, phone, code, password,
                                noticeCheckbox.isChecked() ? "true" : "false");
                    }else {
                        ToastUtils.show(context, "两次输入的密码不一致");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onClickView to the ids listed in @OnClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from touching btSendVerifycode once the screen is gone. The send
        // time stays in UserSession, so reopening the screen resumes the wait.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
