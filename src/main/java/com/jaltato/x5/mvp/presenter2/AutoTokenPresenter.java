/*
 * Connects a presenter-package LoginPresenter to an AutoTokenCallback. The constructor creates
 * that model and passes itself as the model's TokenRefreshView. The public request methods start
 * calls on the model, and the model reports back through the overridden view methods, which check
 * the response's error field to choose the callback method. The SMS send goes through
 * replaceSubscription and all other requests go through addSubscription, so detachView in the base
 * class cancels them all.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.AutoTokenCallback;
import com.jaltato.x5.utils.StringUtils;

/**
 * Handles the client token, the login SMS and password or SMS-code login, routing responses to
 * AutoTokenCallback.
 */
public class AutoTokenPresenter extends BasePresenter<AutoTokenCallback, com.jaltato.x5.mvp.presenter.LoginPresenter> implements BaseView.TokenRefreshView {
    public AutoTokenPresenter(AutoTokenCallback view, Context context) {
        super(view, context);
        model = new com.jaltato.x5.mvp.presenter.LoginPresenter(this);
    }

    @Override
    public void showAutoToken(AutoTokenData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onTokenRefreshed(data);
            } else {
                view.onStatus(data.getError());
            }
        } else {
            view.onStatus(null);
        }
    }

    @Override
    public void onSuccess(AutoTokenData data) {
        showAutoTokenResult(data);
    }

    @Override
    public void setTitleText(String text) {
        if (StringUtils.isNotBlank(text)) {
            view.onMessage(text);
        } else {
            view.onMessage("\u5931\u8d25");
        }
    }

    public void sendLoginSms(String authorization, String phone) {
        // Replaces rather than adds, so only the latest SMS request stays live.
        replaceSubscription(model.sendLoginSms(authorization, phone));

    }

    public void loadAutoToken(String username, String password, String grantType) {
        addSubscription(model.requestAutoToken(username, password, grantType));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    /**
     * Takes no arguments, because the model supplies whatever the login token request needs.
     */
    public void initData() {
        addSubscription(model.fetchAutoTokenForLogin());
    }

    /**
     * Routes differently from showAutoToken: a blank error reaches the callback's showAutoToken
     * and a non-blank one reaches onSuccess. The onSuccess override above forwards here.
     */
    public void showAutoTokenResult(AutoTokenData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.showAutoToken(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onStatus(null);
        }
    }

    @Override
    public void showRequestError(BaseResultData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onResult(data);
            } else {
                view.onMessage(data.getError());
            }
        } else {
            view.onResult(null);
        }
    }

    public void loginBySms(String phone, String smsCode, String grantType) {
        addSubscription(model.loginBySms(phone, smsCode, grantType));
    }
}
