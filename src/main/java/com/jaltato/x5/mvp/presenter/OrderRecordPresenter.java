package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.request.OrderRecordInfoParams;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and report on the main thread. A null view means the screen has
 * detached, and the reply is discarded.
 */
public class OrderRecordPresenter extends BasePresenter<BaseView.OrderRecordView>{

    public OrderRecordPresenter(BaseView.OrderRecordView view){
        this.view = view;
    }

    /**
     * Fetches records for one order, with pageNo passed as text. The reply goes to showRecord, not
     * onSuccess.
     */
    public Subscription queryOrderRecord(final String token, final String orderNo, final String empty, final String upListTime, final String pageNo) {
        return RetrofitFactory.createApi().createOrderRecordInfo(token,new OrderRecordInfoParams(orderNo,empty,upListTime,pageNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderRecordBean>() {
                               @Override
                               public void call(OrderRecordBean orderRecordData) {
                                   if (view != null) {
                                       view.showRecord(orderRecordData);
                                   }

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                                // Query and update failures share onError, so the view cannot tell
                                // which request failed.
                                if (view != null) {
                                    view.onError(throwable);
                                }

                            }
                        });
    }

    /**
     * Sends the same four parameters as queryOrderRecord, but to the update endpoint. Only the
     * callback differs, which lets the view tell the two replies apart.
     */
    public Subscription updateOrderRecord(final String token, final String orderNo, final String empty, final String upListTime, final String pageNo) {
        return RetrofitFactory.createApi().updateOrderRecordInfo(token, new OrderRecordInfoParams(orderNo,empty,upListTime,pageNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderRecordBean>() {
                               @Override
                               public void call(OrderRecordBean orderRecordData) {
                                   if (view != null) {
                                       view.onRecordUpdated(orderRecordData);
                                   }

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                                if (view != null) {
                                    view.onError(throwable);
                                }

                            }
                        });
    }
}
