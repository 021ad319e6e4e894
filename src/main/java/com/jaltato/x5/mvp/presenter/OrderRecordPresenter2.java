/*
 * Lists order records page by page and deletes single records for an OrderRecordListView. Both
 * methods use the API client that takes no authorization and deliver results on the main thread. A
 * page of records goes to onSuccess and a delete answer goes to onResult, so the view can tell
 * them apart. Neither method reloads or changes the list itself, so after a delete the caller has
 * to call loadOrderRecords again to see the change.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.OrderRecordListData;
import com.jaltato.x5.utils.UserSession;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单纪录Presenter
 */
public class OrderRecordPresenter2 extends BasePresenter<BaseView.OrderRecordListView> {
    public OrderRecordPresenter2(BaseView.OrderRecordListView view) {
        this.view = view;
    }

    /**
     * offset is passed through as a string for paging. The session's user id is converted with
     * String.valueOf and sent with every page, next to a fixed string argument.
     */
    public Subscription loadOrderRecords(String receiptId ,String offset) {
        Subscription subscriber = RetrofitFactory.createApi().getOrderRecords(receiptId,offset,"object",String.valueOf(UserSession.getUserId()))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<OrderRecordListData>() {
                    @Override
                    public void call(OrderRecordListData data) {
                        if (view != null) {
                            view.onSuccess(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Unlike most presenters here, this handler prints no stack trace, and
                        // failures go straight to onError.
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * Only rcpgId is sent. The answer goes to onResult whether or not the server reports an error
     * inside it.
     */
    public Subscription deleteRecord(String rcpgId){
        Subscription subscriber = RetrofitFactory.createApi().deleteOrderRecord(rcpgId)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            view.onResult(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }
}
