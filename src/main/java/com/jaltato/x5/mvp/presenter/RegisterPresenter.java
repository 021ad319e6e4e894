/*
 * Drives user registration through a TokenAuthView. requestAutoToken fetches an AutoTokenData from
 * the auth server with the session's basic authorization and hands it to showAutoToken. The class
 * does not keep that token, so the caller must pass an authorization string to sendRegisterSms.
 * sendRegisterSms asks for a code and sends error text from the server to showToken, and other
 * responses to onResult. registerUser then sends the username, phone, code, password and notice
 * flag through the API client that takes no authorization, and reports to onSuccess. Every method
 * returns its Subscription for the caller to cancel.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.api.ServerUrls;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.RegisterData;
import com.jaltato.x5.data.SmsRegData;
import com.jaltato.x5.request.RegisterParams;
import com.jaltato.x5.request.SendSmsParams;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.UserSession;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The view is the only state used by the methods below, so calls on one instance do not affect
 * each other.
 */
public class RegisterPresenter extends BasePresenter<BaseView.TokenAuthView> {
    private String cachedValue = null;

    /**
     * Constructor
     *
     * @param view View
     */
    public RegisterPresenter(BaseView.TokenAuthView view) {
        this.view = view;
    }

    /**
     * 发送手机验证码用于提交注册
     *
     * @param authorization 用户授权信息
     * @param phoneNo       手机号
     * @return Subscription
     */
    public Subscription sendRegisterSms(final String authorization, final String phoneNo) {
        // For requesting sms code
        SendSmsParams registerParams = new SendSmsParams(phoneNo);

        // Only the phone number goes in the body. The authorization string picks the token-bearing
        // client.
        Subscription subscriber = RetrofitFactory.createApiWithToken(authorization)
                .sendRegisterSms(registerParams)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .flatMap(new Func1<SmsRegData, Observable<BaseResultData>>() {
                    @Override
                    public Observable<BaseResultData> call(SmsRegData data) {
                        if (view != null) {
                            // Success means a non-null response with blank error text. A response
                            // with error text goes to showToken and is not forwarded to onResult.
                            if (data != null && StringUtils.isBlank(data.getError())) {
                                // The code went to the phone: the user types it, and the server checks it with the registration.
                                return Observable.just((BaseResultData) data);
                            } else if (data != null) {
                                view.showToken(data.getError());
                            }
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            // Only responses that passed the blank-error check reach onResult.
                            view.onResult(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (view != null) {
                            // Thrown failures come here, kept apart from the server error text
                            // handled by showToken.
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * 提交用户注册信息
     *
     * @param username      用户名
     * @param phoneNo       手机号
     * @param smsCode       验证码
     * @param password      密码
     * @param notice        "true" or "false": whether the user accepts notices
     * @return Subscription
     */
    public Subscription registerUser(String username, String phoneNo, String smsCode,
                                     String password, String notice) {
        // For pushing user's information to the server.
        RegisterParams userRegParams = new RegisterParams(username, phoneNo, smsCode, password);

        // This call uses the API client that takes no authorization, unlike sendRegisterSms.
        // notice is a separate argument to register rather than a field of RegisterParams.
        Subscription subscriber = RetrofitFactory.createApi().register(userRegParams, notice)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<RegisterData>() {
                    @Override
                    public void call(RegisterData data) {
                        if (view != null) {
                            // The whole RegisterData goes to onSuccess, and no error-text check is
                            // made here.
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

        return subscriber;
    }

    /**
     * Authentication loading
     *
     * @return Subscription
     */
    public Subscription requestAutoToken() {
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
                            // The token is handed to the view and not stored here, so a later
                            // sendRegisterSms call needs it passed back in as authorization.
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
