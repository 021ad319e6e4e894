/*
 * Lists and deletes records for OrderRecordListCallback through the presenter package's
 * OrderRecordPresenter2, built with this presenter. Replies arrive in onSuccess, onResult and
 * onError, and error text in either goes to the view's onSuccess. onSuccess sends blank-error list
 * data to onRecordListLoaded and null to onMessage, while onResult sends blank-error data and null
 * alike to the view's onResult.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.OrderRecordListData;
import com.jaltato.x5.mvp.presenter.OrderRecordPresenter2;
import com.jaltato.x5.mvp.presenter.BaseView.OrderRecordListView;
import com.jaltato.x5.mvp.view.OrderRecordListCallback;
import com.jaltato.x5.utils.StringUtils;

public class OrderRecordListPresenter extends BasePresenter<OrderRecordListCallback,OrderRecordPresenter2> implements OrderRecordListView {
    public OrderRecordListPresenter(OrderRecordListCallback view, Context context) {
        super(view,context);
        // This is the presenter-package class from the import, not the OrderRecordPresenter2
        // declared in this package.
        model = new OrderRecordPresenter2(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onSuccess(OrderRecordListData orderRecordListData) {
        if (orderRecordListData != null) {
            if (StringUtils.isBlank(orderRecordListData.getError())) {
                view.onRecordListLoaded(orderRecordListData);
            } else {
                view.onSuccess(orderRecordListData);
            }
        } else {
            view.onMessage(null);
        }
    }

    public void deleteRecord(String rcpgId) {
        replaceSubscription(model.deleteRecord(rcpgId));
    }

    public void loadOrderRecords(String receiptId,String offset) {
        // receiptId and offset are both Strings passed as given. offset is not parsed or checked
        // here.
        replaceSubscription(model.loadOrderRecords(receiptId,offset));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    @Override
    public void onResult(BaseResultData result) {
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            // Null arrives at the view's onResult as null, beside real results, so that method
            // must handle null.
            view.onResult(null);
        }
    }
}
