/*
 * Uses the presenter-package LoginView as model with this class as its StatusView.
 * cancelJoinCompany adds its call to the shared subscription set, and the result arrives through
 * onResult, which checks the error field before calling the ActionResultCallback.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.ActionResultCallback;
import com.jaltato.x5.utils.StringUtils;

/**
 * Cancels the join-company application and routes the result to ActionResultCallback.
 */
public class SimpleResultPresenter extends BasePresenter<ActionResultCallback, com.jaltato.x5.mvp.presenter.LoginView> implements BaseView.StatusView {
    public SimpleResultPresenter(ActionResultCallback view, Context context) {
        super(view, context);
        model = new com.jaltato.x5.mvp.presenter.LoginView(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onSuccess(BaseResultData data) {

    }

    public void cancelJoinCompany(String operId){
        addSubscription(model.cancelJoinCompany(operId));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    @Override
    public void onResult(BaseResultData data) {
        if (data!=null){
            if (StringUtils.isBlank(data.getError())){
                view.onResult(data);
            }else {
                view.onSuccess(data);
            }
        }else {
            view.onResult(null);
        }
    }
}
