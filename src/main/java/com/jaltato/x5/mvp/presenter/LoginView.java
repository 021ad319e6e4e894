/*
 * Sends one request that cancels a pending join-company application and reports the outcome to a
 * StatusView on the main thread.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.request.ApplyCstDelParams;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 取消挂靠公司申请Presenter
 */
public class LoginView extends BasePresenter<BaseView.StatusView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public LoginView(BaseView.StatusView view) {
        this.view = view;
    }

    /**
     * Cancels the pending join-company application.
     */
    public Subscription cancelJoinCompany(String operId) {
        // operId is wrapped in ApplyCstDelParams for the request. The answer reaches onResult and
        // a failure reaches onError, both skipped once the view is null. The returned Subscription
        // lets the caller stop delivery.
        Subscription subscriber = RetrofitFactory.createApi().cancelJoinCompany(new ApplyCstDelParams(operId))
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
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }
}
