/*
 * Handles sign-up for LoginCallback. refreshToken fetches an automatic token, sendRegisterSms asks
 * for a code, and register submits the form, all on a same-named model in the presenter package
 * built with this presenter. The model answers through showAutoToken, showToken, onSuccess,
 * onResult and onError. onSuccess, onResult and showToken each call onRequestFinished before any
 * branching.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter.BaseView.TokenAuthView;
import com.jaltato.x5.mvp.view.LoginCallback;
import com.jaltato.x5.utils.StringUtils;

public class  RegisterPresenter extends BasePresenter<LoginCallback,com.jaltato.x5.mvp.presenter.RegisterPresenter> implements TokenAuthView {
    public RegisterPresenter(LoginCallback callback, Context context) {
        super(callback,context);
        model = new com.jaltato.x5.mvp.presenter.RegisterPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clears the model, so calling refreshToken, sendRegisterSms or register after detachView
        // dereferences null and throws NullPointerException. No request may start after detach.
        model = null;
    }

    @Override
    public void showAutoToken(AutoTokenData autoTokenData) {
        if(autoTokenData != null){
            if(StringUtils.isBlank(autoTokenData.getError())){
                view.onTokenLoaded(autoTokenData);
            }else{
                // Token errors go to onSubmitError as the error string, and null data gives
                // onSubmitError(null).
                view.onSubmitError(autoTokenData.getError());
            }
        }else{
            view.onSubmitError(null);
        }
    }

    @Override
    public void onSuccess(BaseResultData baseResultData) {
        // Called before the branch, so the view gets onRequestFinished on every outcome, null
        // included.
        view.onRequestFinished();
        if(baseResultData != null){
            if(StringUtils.isBlank(baseResultData.getError())){
                view.onResult(baseResultData);
            }else{
                view.onSuccess(baseResultData);
            }
        }else{
            // A null result shows a fixed literal message instead of forwarding null.
            view.onMessage("注册失败");
        }
    }

    @Override
    public void showToken(String token) {
        view.onRequestFinished();
        // A blank token makes onStatus show a fixed literal. Otherwise the token string itself is
        // passed to onStatus.
        if(StringUtils.isNotBlank(token)){
            view.onStatus(token);
        }else{
            view.onStatus("失败");
        }
    }

    /**
     * This and register use addSubscription, while refreshToken uses
     * replaceSubscription.
     */
    public void sendRegisterSms(String authorization,String phoneNo) {
        addSubscription(model.sendRegisterSms(authorization,phoneNo));
    }

    public void register(String username, String phoneNo, String smsCode, String password, String notice) {
        addSubscription(model.registerUser(username,phoneNo,smsCode,password,notice));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    public void refreshToken() {
        replaceSubscription(model.requestAutoToken());
    }

    @Override
    public void onResult(BaseResultData baseResultData) {
        // Unlike onSuccess, error text here goes to onStatus as a plain string rather than to the
        // view's onSuccess, and null goes to onSubmitted as null.
        view.onRequestFinished();
        if(baseResultData != null){
            if(StringUtils.isBlank(baseResultData.getError())){
                view.onSubmitted(baseResultData);
            }else{
                view.onStatus(baseResultData.getError());
            }
        }else{
            view.onSubmitted(null);
        }
    }
}
