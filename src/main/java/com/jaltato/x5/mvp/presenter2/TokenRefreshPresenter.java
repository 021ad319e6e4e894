/*
 * Handles a password change for VerifyCallback. refreshSession fetches an automatic token,
 * sendAlertPwdSms asks for a code, and alterPassword submits the change, each through
 * replaceSubscription on an AlertPwdPresenter model built with this presenter. Replies are routed
 * the same way as in TokenPresenter, which implements the same StringTokenView: error text becomes
 * a string in showAutoToken and onResult, and whole error data goes to the view's onSuccess from
 * onSuccess.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter.AlertPwdPresenter;
import com.jaltato.x5.mvp.presenter.BaseView.StringTokenView;
import com.jaltato.x5.mvp.view.VerifyCallback;
import com.jaltato.x5.utils.StringUtils;

public class TokenRefreshPresenter extends BasePresenter<VerifyCallback,AlertPwdPresenter> implements StringTokenView {
    public TokenRefreshPresenter(VerifyCallback callback, Context context) {
        super(callback,context);
        model = new AlertPwdPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void showAutoToken(AutoTokenData tokenData) {
        if(tokenData != null){
            if(StringUtils.isBlank(tokenData.getError())){
                view.onTokenLoaded(tokenData);
            }else{
                // Error text goes to onStatus as a string, and null data gives onStatus(null).
                view.onStatus(tokenData.getError());
            }
        }else{
            view.onStatus(null);
        }

    }

    @Override
    public void onSuccess(BaseResultData baseResultData) {
        if(baseResultData != null){
            if(StringUtils.isBlank(baseResultData.getError())){
                view.onSubmitted(baseResultData);
            }else{
                view.onSuccess(baseResultData);
            }
        }else{
            // Null is passed to onSubmitted as null, so that view method must accept null.
            view.onSubmitted(null);
        }
    }

    @Override
    public void showToken(String token) {
        // A blank token is replaced by a fixed literal before onMessage is called.
        if(StringUtils.isNotBlank(token)){
            view.onMessage(token);
        }else{
            view.onMessage("失败");
        }
    }

    public void sendAlertPwdSms(String authorization,String phoneNo) {
        replaceSubscription(model.sendAlertPwdSms(authorization,phoneNo));
    }

    public void alterPassword(String authorization, String phone, String sms,String password) {
        // Four Strings by position: authorization, phone, sms and password. Keep the model's
        // alterPassword order, since a swap still compiles.
        replaceSubscription(model.alterPassword(authorization,phone,sms,password));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    public void refreshSession() {
        replaceSubscription(model.fetchAutoTokenForPwd());
    }

    @Override
    public void onResult(BaseResultData baseResultData) {
        if(baseResultData != null){
            if(StringUtils.isBlank(baseResultData.getError())){
                view.onResult(baseResultData);
            }else{
                // Error text goes to onMessage here, while onSuccess sends error data to the
                // view's onSuccess.
                view.onMessage(baseResultData.getError());
            }
        }else{
            // Null is forwarded to onResult as null.
            view.onResult(null);
        }
    }
}
