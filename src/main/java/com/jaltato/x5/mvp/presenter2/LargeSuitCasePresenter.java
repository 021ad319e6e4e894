/*
 * Pages through large suitcase records and accepts or refuses one, through the presenter-package
 * EirView as model with this class as its LargeSuitCaseView. Each public request adds one model
 * call to the shared subscription set. Replies come back through showLargeSuitCase, onResult and
 * onSubmitResult, and each sends a non-blank error to the callback's onSuccess. A null or
 * successful reply goes to a callback method specific to each path.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LargeSuitCaseData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.LargeSuitCaseCallback;
import com.jaltato.x5.utils.StringUtils;

public class LargeSuitCasePresenter extends BasePresenter<LargeSuitCaseCallback, com.jaltato.x5.mvp.presenter.EirView> implements BaseView.LargeSuitCaseView {
    public LargeSuitCasePresenter(LargeSuitCaseCallback view, Context context) {
        super(view, context);
        model = new com.jaltato.x5.mvp.presenter.EirView(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    @Override
    public void onSuccess(BaseResultData data) {

    }

    /**
     * A null result goes to onStatus, not showLargeSuitCase.
     */
    @Override
    public void showLargeSuitCase(LargeSuitCaseData largeSuitCaseData) {
        if (largeSuitCaseData != null) {
            if (StringUtils.isBlank(largeSuitCaseData.getError())) {
                view.showLargeSuitCase(largeSuitCaseData);
            } else {
                view.onSuccess(largeSuitCaseData);
            }
        } else {
            view.onStatus(null);
        }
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
     * Accept and refuse take the same pair of arguments, and the model method alone decides which
     * action is sent.
     */
    public void acceptSuitCase(String id, String statusCode) {
        addSubscription(model.acceptSuitCase(id, statusCode));
    }

    public void refuseSuitCase(String id, String statusCode) {
        addSubscription(model.refuseSuitCase(id, statusCode));
    }

    /**
     * All six paging and filter values pass through as strings, and a new page load does not
     * cancel an earlier one.
     */
    public void loadSuitCases(String type, String pageSize, String pageIndex, String orderBy, String desc, String status) {
        addSubscription(model.loadSuitCases(type, pageSize, pageIndex, orderBy, desc, status));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    @Override
    public void onSubmitResult(BaseResultData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onSubmitted(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onSubmitted(null);
        }
    }
}
