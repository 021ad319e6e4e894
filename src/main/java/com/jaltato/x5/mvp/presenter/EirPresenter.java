/*
 * Sends the driver's EIR requests: one list page, accepting and refusing an order, reading and
 * submitting the inspection, editing seal and container numbers, and the final confirm. Each
 * method builds an API client from RetrofitFactory and runs the call on an IO thread. The answer
 * or failure then reaches the view stored by the constructor, on the main thread. Every callback
 * skips delivery once the view has become null, so a late answer is dropped instead of thrown.
 * Each method returns its Subscription, so the caller can unsubscribe when the screen goes and no
 * callback then reaches it.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CaseStatusData;
import com.jaltato.x5.data.MyEirData;
import com.jaltato.x5.request.CntrNoParams;
import com.jaltato.x5.request.SealNoParams;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的EIR单据Presenter
 */
public class EirPresenter extends BasePresenter<BaseView.MyEirView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public EirPresenter(BaseView.MyEirView view) {
        // The field is inherited, and every callback below reads it when the answer arrives, not
        // when the request is made.
        this.view = view;
    }

    /**
     * One page of the driver's EIR orders.
     */
    public Subscription loadMyEir(String type, String pageSize, String pageIndex, String orderBy, String desc, String status, String search) {
        // All seven arguments go to getMyEirList unchanged as text, and nothing here checks
        // paging, sort or filter values; a caller wanting the second page of ten rows passes "2"
        // as pageIndex and "10" as pageSize.
        Subscription subscriber = RetrofitFactory.createApi()
                .getMyEirList(type, pageSize, pageIndex, orderBy, desc, status, search)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<MyEirData>() {
                    @Override
                    public void call(MyEirData data) {
                        // Null-checked because the view can be gone by the time the network
                        // answers; without the check the callback would throw on a closed screen.
                        if (view != null) {
                            view.showMyEir(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Passing this error action is what stops RxJava 1 from raising
                        // OnErrorNotImplementedException on a failed request; the trace is printed
                        // first, so the failure is logged even when the view is gone.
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
    public Subscription acceptOrder(String receiptId, String statusCode) {
        // Accept and refuse send the same updateEirStatus request with the caller's statusCode
        // forwarded unchecked. Only the callback differs, so an accept call answers through
        // onResult whatever code it was given.
        Subscription subscriber = RetrofitFactory.createApi().updateEirStatus(receiptId, statusCode)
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
    public Subscription refuseOrder(String receiptId, String statusCode) {
        Subscription subscriber = RetrofitFactory.createApi().updateEirStatus(receiptId, statusCode)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            // A refusal has its own callback, onRefuseResult, so the screen can
                            // tell it apart from an accept that finishes at the same time.
                            view.onRefuseResult(data);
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
     * 验箱信息
     */
    public Subscription loadCaseStatus(String receiptId, String inspectType) {
        // inspectType is forwarded as given, and the parsed CaseStatusData goes to showCaseStatus.
        Subscription subscriber = RetrofitFactory.createApi().getCaseStatus(receiptId, inspectType)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<CaseStatusData>() {
                    @Override
                    public void call(CaseStatusData data) {
                        if (view != null) {
                            view.showCaseStatus(data);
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
     * Submits the container inspection with its signature.
     */
    public Subscription submitInspection(String receiptId, String cntrNo, String remark, String statusCode, String type, String signature) {
        // The inspection submit and confirmEir both answer through onUpdateResult, so a view that
        // fires both cannot tell from the callback alone which one finished.
        Subscription subscriber = RetrofitFactory.createApi()
                .submitInspection(receiptId, cntrNo, remark, statusCode, type, signature)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            view.onUpdateResult(data);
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
     * 修改铅封号
     */
    public Subscription updateSealNo(String receiptId, String sealNo) {
        // The seal number travels wrapped in a SealNoParams object, while receiptId is passed on
        // its own; the outcome goes to onSealNoResult.
        Subscription subscriber = RetrofitFactory.createApi().updateSealNo(receiptId, new SealNoParams(sealNo))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            view.onSealNoResult(data);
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
     * 修改箱号
     */
    public Subscription updateCntrNo(String receiptId, String cntrNo) {
        // Same shape as updateSealNo: the container number is wrapped in CntrNoParams and the
        // outcome goes to onCntrNoResult.
        Subscription subscriber = RetrofitFactory.createApi().updateCntrNo(receiptId, new CntrNoParams(cntrNo))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            view.onCntrNoResult(data);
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
     * Confirms pick-up or return with container number, seal number and signature.
     */
    public Subscription confirmEir(String receiptId, String cntrNo, String sealNo, String remark, String statusCode, String type, String signature) {
        // Container number, seal number, remark, status code, type and signature all go in one
        // request, and nothing here checks that any of them is present or non-empty.
        Subscription subscriber = RetrofitFactory.createApi()
                .confirmEir(receiptId, cntrNo, sealNo, remark, statusCode, type, signature)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            view.onUpdateResult(data);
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
