/*
 * Fetches the code for one order number and passes the OrderCodeData to a generic BaseView. A
 * response goes to onSuccess on the main thread. A failure is printed as a stack trace and sent to
 * onError. Both callbacks are skipped when the view field is null at that moment.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.OrderCodeData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单码Presenter
 */
public class OrderCodePresenter extends BasePresenter<BaseView<OrderCodeData>> {
    public OrderCodePresenter(BaseView<OrderCodeData> view) {
        this.view = view;
    }

    /**
     * The order number is the only argument. The returned Subscription lets the caller
     * unsubscribe, which stops any later callback to the view.
     */
    public Subscription loadOrderCode(String orderNo) {
        Subscription subscriber = RetrofitFactory.createApi().getOrderCode(orderNo)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<OrderCodeData>() {
                    @Override
                    public void call(OrderCodeData data) {
                        if (view != null) {
                            view.onSuccess(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }
}
