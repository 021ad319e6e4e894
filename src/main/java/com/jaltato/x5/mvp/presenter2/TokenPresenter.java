/*
 * Handles the phone-change flow for TokenCallback. requestToken fetches an automatic token,
 * sendSmsCode asks for a code, and changePhone submits the code, each through replaceSubscription
 * on an SmsPresenter model built with this presenter. Replies come back through showAutoToken,
 * showToken, onSuccess, onResult and onError. Error text is sent as a plain string by
 * showAutoToken and onResult, while onSuccess hands the whole data object to the view's onSuccess.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter.SmsPresenter;
import com.jaltato.x5.mvp.presenter.BaseView.StringTokenView;
import com.jaltato.x5.mvp.view.TokenCallback;
import com.jaltato.x5.utils.StringUtils;

public class TokenPresenter extends BasePresenter<TokenCallback,SmsPresenter> implements StringTokenView {
    public TokenPresenter(TokenCallback callback, Context context) {
        super(callback,context);
        model = new SmsPresenter(this);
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
            // Null is passed to onSubmitted as null, the same method that receives good results.
            view.onSubmitted(null);
        }
    }

    @Override
    public void showToken(String token) {
        // A blank token becomes a fixed literal message. Otherwise the token itself is passed to
        // onMessage.
        if(StringUtils.isNotBlank(token)){
            view.onMessage(token);
        }else{
            view.onMessage("失败");
        }
    }

    public void sendSmsCode(String token,String phoneNo) {
        replaceSubscription(model.sendSmsCode(token,phoneNo));
    }

    public void changePhone(String authorization,String userId,String phoneNo,String smsCode) {
        // changePhone calls the model's verifySmsCode. The four Strings go by position, so keep
        // that method's order.
        replaceSubscription(model.verifySmsCode(authorization,userId,phoneNo,smsCode));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    public void requestToken() {
        replaceSubscription(model.fetchAutoTokenForSms());
    }

    @Override
    public void onResult(BaseResultData baseResultData) {
        if(baseResultData != null){
            if(StringUtils.isBlank(baseResultData.getError())){
                view.onResult(baseResultData);
            }else{
                // Here error text goes to onMessage as a string, whereas onSuccess sends error
                // data to the view's onSuccess.
                view.onMessage(baseResultData.getError());
            }
        }else{
            view.onResult(null);
        }
    }
}
