/*
 * Builds a presenter-package ResultPresenter as model with this class as its generic BaseView for
 * BaseResultData. signRecord adds the request to the shared subscription set, and onSuccess sends
 * a blank error to onResult and a non-blank error to the callback's onSuccess.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.ResultCallback;
import com.jaltato.x5.utils.StringUtils;

/**
 * Signs a record and routes the single BaseResultData response to ResultCallback.
 */
public class ResultPresenter extends BasePresenter<ResultCallback, com.jaltato.x5.mvp.presenter.ResultPresenter> implements BaseView<BaseResultData> {
    public ResultPresenter(ResultCallback view, Context context) {
        super(view, context);
        model = new com.jaltato.x5.mvp.presenter.ResultPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    @Override
    public void onSuccess(BaseResultData data) {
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

    /**
     * Passes the record id and the signature string to the model unchanged.
     */
    public void signRecord(String rcpgId,String signature) {
        addSubscription(model.signRecord(rcpgId,signature));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }
}
