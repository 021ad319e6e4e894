/*
 * Loads the details of one Eir change and cancels a change, through the presenter-package class of
 * the same simple name, which this class builds as its model and serves as its
 * EirChangeDetailView. Responses come back via showDetail and onResult and are sorted by their
 * error field before reaching the EirChangeActionCallback.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.EirChangeActionCallback;
import com.jaltato.x5.utils.StringUtils;

public class EirChangeDetailPresenter extends BasePresenter<EirChangeActionCallback, com.jaltato.x5.mvp.presenter.EirChangeDetailPresenter> implements BaseView.EirChangeDetailView {
    public EirChangeDetailPresenter(EirChangeActionCallback view, Context context) {
        super(view, context);
        model = new com.jaltato.x5.mvp.presenter.EirChangeDetailPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onSuccess(BaseResultData data) {

    }

    @Override
    public void showDetail(EirChangeDetailData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onDetailLoaded(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onMessage(null);
        }

    }

    public void loadEirChangeDetail(String orderId) {
        addSubscription(model.loadEirChangeDetail(orderId));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    @Override
    public void onResult(BaseResultData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onResult(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onResult(null);
        }
    }

    /**
     * Is added beside any running load instead of replacing it, so both responses can still
     * arrive.
     */
    public void cancelEirChange(String id) {
        addSubscription(model.cancelChange(id));
    }
}
