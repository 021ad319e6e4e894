/*
 * Signs an order record and sends the server's BaseResultData to onSuccess, or the failure to
 * onError, both on the Android main thread; failures are not logged.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ResultPresenter extends BasePresenter<BaseView<BaseResultData>>{

    /**
     * Takes the root view type, so screens implementing BaseView<BaseResultData> directly or
     * through a subinterface such as StatusView can be used.
     */
    public ResultPresenter(BaseView<BaseResultData> view){
        this.view = view;
    }

    /**
     * Signs the record with the given signature. Any emitted reply goes to onSuccess, and only errors
     * the Observable raises reach onError, so the view must inspect the payload.
     */
    public Subscription signRecord (final String rcpgId,final String signature){
        // Both values are passed unchanged; signature is sent as given, with no encoding or length
        // check in this method.
        return RetrofitFactory.createApi().signOrderRecord(rcpgId,signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResultData>() {
                               @Override
                               public void call(BaseResultData data) {
                                   if (view != null) {
                                       view.onSuccess(data);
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
