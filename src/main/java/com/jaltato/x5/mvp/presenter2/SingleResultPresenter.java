/*
 * Uses the presenter-package OrderStatusPresenter as model with this class as its generic BaseView
 * for BaseResultData. saveCommonVehicle adds its call to the shared subscription set, and the
 * reply comes back through onSuccess, which checks the error field before calling the callback.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.SimpleResultCallback;
import com.jaltato.x5.utils.StringUtils;

/**
 * Saves the common vehicle and routes the BaseResultData response to SimpleResultCallback.
 */
public class SingleResultPresenter extends BasePresenter<SimpleResultCallback, com.jaltato.x5.mvp.presenter.OrderStatusPresenter> implements BaseView<BaseResultData> {
    public SingleResultPresenter(SimpleResultCallback view, Context context) {
        super(view, context);
        model = new com.jaltato.x5.mvp.presenter.OrderStatusPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onSuccess(BaseResultData data) {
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
     * Passes the truck number through unchanged; repeated saves run side by side.
     */
    public void saveCommonVehicle(String truckNo) {
        addSubscription(model.saveCommonVehicle(truckNo));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }
}
