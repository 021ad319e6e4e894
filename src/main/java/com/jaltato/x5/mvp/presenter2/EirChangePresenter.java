/*
 * Loads trust-code data and submits an Eir change application, using the presenter-package
 * TrustCodePresenter as model with this class as its TrustCodeView. The model's replies arrive in
 * showTrustCode and onSuccess, which send a blank error to the matching load callback and a
 * non-blank one to the callback's onSuccess.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.data.TrustCodeData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.EirChangeDetailCallback;
import com.jaltato.x5.request.EirChangeApplyInfoParams;
import com.jaltato.x5.utils.StringUtils;

public class EirChangePresenter extends BasePresenter<EirChangeDetailCallback, com.jaltato.x5.mvp.presenter.TrustCodePresenter> implements BaseView.TrustCodeView {
    public EirChangePresenter(EirChangeDetailCallback view, Context context) {
        super(view, context);
        model = new com.jaltato.x5.mvp.presenter.TrustCodePresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onSuccess(EirChangeDetailData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onDetailLoaded(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onDetailLoaded(null);
        }
    }

    @Override
    public void showTrustCode(TrustCodeData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onTrustCodeLoaded(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onMessage(null);
        }
    }

    public void applyEirChange(EirChangeApplyInfoParams params) {
        // Sends the prepared EirChangeApplyInfoParams to the model unchanged.
        addSubscription(model.submitEirChange(params));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);

    }

    /**
     * Loads the trust code, which is the data this screen starts from.
     */
    public void loadEirChangeInfo() {
        addSubscription(model.loadTrustCode());
    }
}
