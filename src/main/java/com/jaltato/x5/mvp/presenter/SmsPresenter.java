/*
 * Sends and verifies SMS codes for a StringTokenView. fetchAutoTokenForSms gets an AutoTokenData
 * from the auth server with the session's basic authorization and gives it to showAutoToken. The
 * caller then passes an authorization string to sendSmsCode and verifySmsCode, because the class
 * keeps no token. Sending reports to onResult and verifying reports to onSuccess, so the view can
 * tell which answer arrived. Every failure goes to onError.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.api.ServerUrls;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.request.PutSmsParams;
import com.jaltato.x5.request.SendSmsParams;
import com.jaltato.x5.utils.UserSession;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * SMS Presenter
 */
public class SmsPresenter extends BasePresenter<BaseView.StringTokenView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public SmsPresenter(BaseView.StringTokenView view) {
        this.view = view;
    }

    /**
     * 发送短信验证码
     *
     * @param authorization 用户授权信息
     * @param mobileNo               手机
     * @return Subscription
     */
    public Subscription sendSmsCode(String authorization, String mobileNo) {
        // The body holds only the mobile number.
        SendSmsParams sendSmsParams = new SendSmsParams(mobileNo);

        Subscription subscriber = RetrofitFactory.createApiWithToken(authorization)
                .sendSms(sendSmsParams)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            // No error-text filter is applied, so every response reaches onResult,
                            // including one that reports an error, and the view must inspect it.
                            view.onResult(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * 验证短信验证码
     *
     * @param authorization 用户授权信息
     * @param mobileNo               手机
     * @param smsCode               验证码
     * @return Subscription
     */
    public Subscription verifySmsCode(String authorization, String username, String mobileNo, String smsCode) {
        // Only phone and code go in the body, while username is passed to verifySms as a separate
        // argument.
        PutSmsParams smsParams =
                new PutSmsParams(mobileNo, smsCode);

        return RetrofitFactory.createApiWithToken(authorization)
                .verifySms(username, smsParams)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            // Verification answers reach onSuccess without any check on their
                            // content.
                            view.onSuccess(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });
    }

    /**
     * Authentication loading
     *
     * @return Subscription
     */
    public Subscription fetchAutoTokenForSms() {
        // For fetching power by token.
        Subscription subscriber = RetrofitFactory.createApiForBaseUrlAndToken(ServerUrls.getAuthServerUrl(),
                UserSession.getBasicAuthorization())
                .getAutoToken("1.1", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<AutoTokenData>() {
                    @Override
                    public void call(AutoTokenData data) {
                        if (view != null) {
                            // The token is handed to the view and not kept here.
                            view.showAutoToken(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }
}
