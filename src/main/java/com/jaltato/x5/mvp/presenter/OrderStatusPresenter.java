/*
 * Saves a truck number as the user's common vehicle and reports the server's BaseResultData
 * through the plain onSuccess of any BaseView<BaseResultData>. The request runs on the IO
 * scheduler and answers on the Android main thread. Failures are printed before they reach
 * onError.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.utils.UserSession;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderStatusPresenter extends BasePresenter<BaseView<BaseResultData>>{

    /**
     * Accepts the root view type, so any screen implementing BaseView<BaseResultData>, directly or
     * through a subinterface such as StatusView, can use it.
     */
    public OrderStatusPresenter(BaseView<BaseResultData> view){
        this.view = view;
    }

    public Subscription saveCommonVehicle (final String truckNo){
        // Saves the common vehicle. The first argument is the user id from UserSession,
        // converted to text.
        return RetrofitFactory.createApi().saveCommonVehicle(String.valueOf(UserSession.getUserId()),truckNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResultData>() {
                               @Override
                               public void call(BaseResultData data) {
                                   if (view != null) {
                                       // Unlike WharfPresenter.saveCommonVehicle, which discards
                                       // it, the reply is delivered here.
                                       view.onSuccess(data);
                                   }

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                if (view != null) {
                                    view.onError(throwable);
                                }

                            }
                        });
    }
}
