/*
 * Loads pages of large-suitcase orders and changes their status, reporting to a LargeSuitCaseView.
 * Each request runs on an IO thread, and its answer reaches the view on the main thread unless the
 * view has become null. Accepting and refusing share one request and differ only in which view
 * callback gets the answer. The caller keeps the returned Subscription to stop delivery later.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LargeSuitCaseData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 大件箱单据Presenter
 */
public class EirView extends BasePresenter<BaseView.LargeSuitCaseView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public EirView(BaseView.LargeSuitCaseView view) {
        this.view = view;
    }

    /**
     * One page of large-suitcase orders.
     */
    public Subscription loadSuitCases(String type, String pageSize, String pageIndex, String orderBy, String desc, String status) {
        // Six strings go to getLargeSuitCases unchanged; unlike the EIR list in EirPresenter,
        // there is no search argument.
        Subscription subscriber = RetrofitFactory.createApi()
                .getLargeSuitCases(type, pageSize, pageIndex, orderBy, desc, status)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<LargeSuitCaseData>() {
                    @Override
                    public void call(LargeSuitCaseData data) {
                        // Answers that arrive after the view is gone are dropped by this check.
                        if (view != null) {
                            view.showLargeSuitCase(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Without this error action, RxJava 1 would raise
                        // OnErrorNotImplementedException when the request fails.
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * 接单 (statusCode "300100901")
     */
    public Subscription acceptSuitCase(String id, String statusCode) {
        // The order id is sent with the caller's statusCode, which is not checked, and the answer
        // goes to onResult.
        Subscription subscriber = RetrofitFactory.createApi().updateSuitCaseStatus(id, statusCode)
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

    /**
     * 拒接 (statusCode "300100902")
     */
    public Subscription refuseSuitCase(String id, String statusCode) {
        Subscription subscriber = RetrofitFactory.createApi().updateSuitCaseStatus(id, statusCode)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            // A refusal answers through onSubmitResult, not onResult, so the view
                            // must handle both callbacks to see both outcomes.
                            view.onSubmitResult(data);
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
