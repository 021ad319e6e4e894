/*
 * Runs the change-application list, submit and close requests for an EirOrderChangeView. Each call
 * is built from RetrofitFactory.createApi(), run on an io thread and delivered on the main thread.
 * The reply or error goes to the view unless the view field is null. All three methods return
 * their Subscription, so the caller decides when to unsubscribe, and they share no state besides
 * the view.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirOrderChangeData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * EIR换单申请列表Presenter
 */
public class CompanyView extends BasePresenter<BaseView.EirOrderChangeView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public CompanyView(BaseView.EirOrderChangeView view) {
        // Stored without a check; the callbacks test it for null, so a null view just drops the
        // replies.
        this.view = view;
    }

    /**
     * One page of change applications.
     */
    public Subscription loadOrderChanges(String pageSize, String pageIndex, String status, String search) {
        // All four strings go straight into the eir-change/list query, and Retrofit leaves a null
        // status or search out of the URL. The whole page, including totalPage, goes to
        // showOrderChange.
        Subscription subscriber = RetrofitFactory.createApi().getEirOrderChanges(pageSize, pageIndex, status, search)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<EirOrderChangeData>() {
                    @Override
                    public void call(EirOrderChangeData data) {
                        if (view != null) {
                            view.showOrderChange(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Printed first, then forwarded; with no view the error is only printed.
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * 提交申请
     */
    public Subscription submitChange(String edaId) {
        // Sends edaId as a form field. Success goes to onSuccess, unlike cancelChange, which uses
        // onResult, so the view can tell the two replies apart. A reply that reports a failure in
        // its body still reaches onSuccess, since nothing here inspects it.
        Subscription subscriber = RetrofitFactory.createApi().submitChange(edaId)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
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

    /**
     * 关闭申请
     */
    public Subscription cancelChange(String edaId) {
        // Same pattern as submitChange, but against eir-change/close; the reply reaches onResult
        // without inspection.
        Subscription subscriber = RetrofitFactory.createApi().cancelChange(edaId)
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
                        // As elsewhere, the stack trace is printed even when no view is left to
                        // receive the error.
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }
}
