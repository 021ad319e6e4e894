/*
 * Loads the detail of one order for a MyEirOrderDetailView. The call runs on an IO thread, and the
 * result goes to showEirOrderDetail on the main thread. A failure is printed and passed to
 * onError, and both callbacks check the view field first.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.MyEirOrderDetailData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单详情Presenter
 */
public class OrderDetailPresenter extends BasePresenter<BaseView.MyEirOrderDetailView> {
    public OrderDetailPresenter(BaseView.MyEirOrderDetailView view) {
        this.view = view;
    }

    /**
     * Only eirOrderNo is sent. The returned Subscription is the caller's handle to cancel
     * delivery, for example when the screen closes.
     */
    public Subscription loadOrderDetail(String eirOrderNo) {
        Subscription subscriber = RetrofitFactory.createApi().getEirOrderDetail(eirOrderNo)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<MyEirOrderDetailData>() {
                    @Override
                    public void call(MyEirOrderDetailData data) {
                        if (view != null) {
                            view.showEirOrderDetail(data);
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
