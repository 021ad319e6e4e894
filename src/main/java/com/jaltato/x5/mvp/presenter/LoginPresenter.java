/*
 * Drives both login flows for a TokenRefreshView. SMS login first needs a client token:
 * fetchAutoTokenForLogin delivers it through showAutoToken. The view then passes that token,
 * prefixed with "Bearer ", to sendLoginSms. Finally loginBySms trades the phone and code for a
 * user token. Password login skips the first two steps and calls requestAutoToken directly. Both
 * token requests go to the auth server with the basic authorization from UserSession.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.api.ServerUrls;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.request.SendSmsParams;
import com.jaltato.x5.utils.UserSession;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录Presenter: password and SMS-code login.
 */
public class LoginPresenter extends BasePresenter<BaseView.TokenRefreshView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public LoginPresenter(BaseView.TokenRefreshView view) {
        this.view = view;
    }

    /**
     * Fetches the client token (basic authorization) that sending the login SMS needs.
     */
    public Subscription fetchAutoTokenForLogin() {
        // Answers through showAutoToken, not onSuccess, which is how the view tells this client
        // token for the SMS step apart from a finished login.
        Subscription subscriber = RetrofitFactory.createApiForBaseUrlAndToken(ServerUrls.getAuthServerUrl(),
                UserSession.getBasicAuthorization())
                .getAutoToken("1.1", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<AutoTokenData>() {
                    @Override
                    public void call(AutoTokenData data) {
                        if (view != null) {
                            view.showAutoToken(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * Sends the login SMS code to the phone.
     *
     * @param authorization "Bearer " and the client token
     * @param phone         手机号
     */
    public Subscription sendLoginSms(String authorization, String phone) {
        // The client carries the caller's authorization string, so this call must come after
        // fetchAutoTokenForLogin has delivered a token; the phone travels wrapped in
        // SendSmsParams.
        Subscription subscriber = RetrofitFactory.createApiWithToken(authorization)
                .sendLoginSms(new SendSmsParams(phone))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            // The send result is handed to the view's showRequestError whatever it
                            // holds, and a transport failure goes to onError below.
                            view.showRequestError(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * Password login: grantType "password".
     */
    public Subscription requestAutoToken(String username, String password, String grantType) {
        // username and password fill the two slots that carry client id and secret in the
        // client-token call; with grantType "password" the answer is a user token, delivered
        // through onSuccess.
        Subscription subscriber = RetrofitFactory.createApiForBaseUrlAndToken(ServerUrls.getAuthServerUrl(),
                UserSession.getBasicAuthorization())
                .getAutoToken("1.1", username, password, grantType)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<AutoTokenData>() {
                    @Override
                    public void call(AutoTokenData data) {
                        if (view != null) {
                            view.onSuccess(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * SMS-code login: grantType "sms_code", the phone as user name and the code as password.
     */
    public Subscription loginBySms(String phone, String smsCode, String grantType) {
        // Delegates entirely, so SMS login shares requestAutoToken's callbacks: success reaches
        // onSuccess and failure reaches onError.
        return requestAutoToken(phone, smsCode, grantType);
    }
}
