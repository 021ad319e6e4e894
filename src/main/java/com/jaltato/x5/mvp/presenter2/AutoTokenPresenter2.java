/*
 * Connects a UserInfoPresenter model to a RefreshCallback screen. The screen calls
 * refreshAutoToken or updateUserInfo, and the model is built with this presenter as its
 * AutoTokenView. Its replies come back through showAutoToken, onSuccess and onError, and each
 * reply is sorted by null, blank error or error text before a screen method is called.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter.UserInfoPresenter;
import com.jaltato.x5.mvp.presenter.BaseView.AutoTokenView;
import com.jaltato.x5.mvp.view.RefreshCallback;
import com.jaltato.x5.utils.StringUtils;

public class AutoTokenPresenter2 extends BasePresenter<RefreshCallback,UserInfoPresenter> implements AutoTokenView {
    public AutoTokenPresenter2(RefreshCallback callback, Context context) {
        super(callback,context);
        model = new UserInfoPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void showAutoToken(AutoTokenData tokenData) {
        // Token data counts as loaded only when getError is blank. Otherwise the error string
        // itself goes to onMessage, and null data gives onMessage(null).
        if(tokenData != null){
            if(StringUtils.isBlank(tokenData.getError())){
                view.onTokenLoaded(tokenData);
            }else{
                view.onMessage(tokenData.getError());
            }
        }else{
            view.onMessage(null);
        }
    }

    @Override
    public void onSuccess(BaseResultData baseResultData) {
        // Blank error goes to onResult, and error text goes to the view's onSuccess. Null goes to
        // onResult as null, so the view's onResult must accept null.
        if(baseResultData != null){
            if(StringUtils.isBlank(baseResultData.getError())){
                view.onResult(baseResultData);
            }else{
                view.onSuccess(baseResultData);
            }
        }else{
            view.onResult(null);
        }
    }

    public void updateUserInfo(String authorization, String userId, String personId, String email,String userName) {
        // Uses addSubscription, while refreshAutoToken uses replaceSubscription.
        addSubscription(model.updateUserInfo(authorization,userId,personId,email,userName));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    public void refreshAutoToken() {
        replaceSubscription(model.fetchAutoTokenForUser());
    }
}
