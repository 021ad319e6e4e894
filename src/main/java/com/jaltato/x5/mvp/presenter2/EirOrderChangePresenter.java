/*
 * Pages through Eir order changes and submits or cancels one, through the presenter-package
 * CompanyView as model with this class as its EirOrderChangeView. Each request method adds one
 * model call to the shared subscription set. Replies come back through showOrderChange, onSuccess
 * and onResult, and each sends a non-blank error to the callback's onSuccess. Null or successful
 * replies go to a callback method specific to each path.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirOrderChangeData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.EirOrderChangeCallback;
import com.jaltato.x5.utils.StringUtils;

public class EirOrderChangePresenter extends BasePresenter<EirOrderChangeCallback, com.jaltato.x5.mvp.presenter.CompanyView> implements BaseView.EirOrderChangeView {


    public EirOrderChangePresenter(EirOrderChangeCallback view, Context context) {
        super(view, context);
        model = new com.jaltato.x5.mvp.presenter.CompanyView(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onSuccess(BaseResultData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onChangeResult(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onChangeResult(null);
        }
    }

    /**
     * A null result goes to onStatus instead of showOrderChange.
     */
    @Override
    public void showOrderChange(EirOrderChangeData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.showOrderChange(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onStatus(null);
        }

    }

    /**
     * Submits the application.
     */
    public void submitChange(String edaId) {
        addSubscription(model.submitChange(edaId));
    }

    /**
     * All four paging and filter values pass through as strings unchanged, and pages requested one
     * after another run side by side.
     */
    public void loadOrderChanges(String pageSize, String pageIndex, String status, String search) {
        addSubscription(model.loadOrderChanges(pageSize, pageIndex, status, search));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);

    }

    /**
     * This path ends in onChangeClosed, which is distinct from onChangeResult in onSuccess.
     */
    @Override
    public void onResult(BaseResultData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onChangeClosed(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onChangeClosed(null);
        }
    }

    /**
     * Its reply is assumed to come back through onResult, which ends in onChangeClosed.
     */
    public void cancelChange(String edaId) {
        addSubscription(model.cancelChange(edaId));
    }
}
