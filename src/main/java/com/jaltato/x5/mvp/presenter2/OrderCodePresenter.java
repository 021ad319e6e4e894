/*
 * Fetches order code data for OrderCodeCallback from a same-named model in the presenter package.
 * The model is built with this presenter and reports back through the generic BaseView onSuccess
 * and onError. loadOrderCode passes the access token straight to the model.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.OrderCodeData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.OrderCodeCallback;
import com.jaltato.x5.utils.StringUtils;

public class OrderCodePresenter extends BasePresenter<OrderCodeCallback,com.jaltato.x5.mvp.presenter.OrderCodePresenter> implements BaseView<OrderCodeData> {
    public OrderCodePresenter(OrderCodeCallback view, Context context) {
        super(view,context);
        // Fully qualified because the model class shares this class's simple name.
        model = new com.jaltato.x5.mvp.presenter.OrderCodePresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onSuccess(OrderCodeData orderCodeData) {
        if (orderCodeData != null) {
            if (StringUtils.isBlank(orderCodeData.getError())) {
                view.onOrderCodeLoaded(orderCodeData);
            } else {
                view.onSuccess(orderCodeData);
            }
        } else {
            // Null goes to onOrderCodeLoaded as null, the same method that receives good data, so
            // that view method must accept null.
            view.onOrderCodeLoaded(null);
        }
    }

    public void loadOrderCode(String accessToken) {
        replaceSubscription(model.loadOrderCode(accessToken));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }
}
