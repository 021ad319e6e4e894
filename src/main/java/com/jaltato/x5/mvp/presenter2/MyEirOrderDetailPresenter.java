/*
 * Loads one order's detail for MyEirOrderDetailCallback. loadOrderDetail hands bizCode to an
 * OrderDetailPresenter model built with this presenter, and the reply returns through
 * showEirOrderDetail or onError. Data with blank getError goes to onDetailLoaded, data with error
 * text goes to the view's onSuccess, and null goes to onMessage(null).
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.MyEirOrderDetailData;
import com.jaltato.x5.mvp.presenter.OrderDetailPresenter;
import com.jaltato.x5.mvp.presenter.BaseView.MyEirOrderDetailView;
import com.jaltato.x5.mvp.view.MyEirOrderDetailCallback;
import com.jaltato.x5.utils.StringUtils;

public class MyEirOrderDetailPresenter extends BasePresenter<MyEirOrderDetailCallback,OrderDetailPresenter> implements MyEirOrderDetailView {
    public MyEirOrderDetailPresenter(MyEirOrderDetailCallback view, Context context) {
        super(view,context);
        model = new OrderDetailPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Empty, so replies the model sends through onSuccess are dropped here.
     */
    @Override
    public void onSuccess(BaseResultData result) {

    }

    @Override
    public void showEirOrderDetail(MyEirOrderDetailData myEirOrderDetailData) {
        if (myEirOrderDetailData != null) {
            if (StringUtils.isBlank(myEirOrderDetailData.getError())) {
                view.onDetailLoaded(myEirOrderDetailData);
            } else {
                view.onSuccess(myEirOrderDetailData);
            }
        } else {
            view.onMessage(null);
        }
    }

    public void loadOrderDetail(String bizCode) {
        // bizCode is passed to the model as given, with no check for null or blank.
        replaceSubscription(model.loadOrderDetail(bizCode));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }
}
