/*
 * Creates and updates order records from a date, description, title and type bundled into
 * OrderRecordInfoParams. Both requests run on the IO scheduler, answer on the Android main thread
 * and return an OrderRecordBean. They differ only in the id passed first and in the callback that
 * receives the reply. Failures are forwarded to onError without logging.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.request.OrderRecordInfoParams;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderRecordPresenter extends BasePresenter<BaseView.OrderRecordView>{

    public OrderRecordPresenter(BaseView.OrderRecordView view){
        this.view = view;
    }

    /**
     * Creates a record of one order. The reply goes to showRecord, not
     * onSuccess.
     */
    public Subscription createOrderRecord(final String receiptId, final String rcpgDate, final String rcpgDesc, final String rcpgTitle, final String rcpgType) {
        // The first argument is receiptId here and rcpgId in updateOrderRecord. The parameter
        // object is built the same way in both, in the order date, description, title, type.
        return RetrofitFactory.createApi().createOrderRecordInfo(receiptId,new OrderRecordInfoParams(rcpgDate,rcpgDesc,rcpgTitle,rcpgType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderRecordBean>() {
                               @Override
                               public void call(OrderRecordBean orderRecordData) {
                                   // A null view means the screen detached first; the created
                                   // record is then dropped and not retried, although the request
                                   // completed.
                                   if (view != null) {
                                       view.showRecord(orderRecordData);
                                   }

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                                // No stack trace is printed; the Throwable reaches only the view.
                                if (view != null) {
                                    view.onError(throwable);
                                }

                            }
                        });
    }

    /**
     * Sends the same four parameters as createOrderRecord, but to the update endpoint. Only the
     * callback differs, which lets the view tell the two replies apart.
     */
    public Subscription updateOrderRecord(final String rcpgId, final String rcpgDate, final String rcpgDesc, final String rcpgTitle, final String rcpgType) {
        // A new OrderRecordInfoParams is built for each call, so concurrent create and update
        // requests share no parameter object.
        return RetrofitFactory.createApi().updateOrderRecordInfo(rcpgId, new OrderRecordInfoParams(rcpgDate,rcpgDesc,rcpgTitle,rcpgType))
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
