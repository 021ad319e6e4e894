/*
 * Serves a RepApplyView with six independent requests, all sent through the API client that takes
 * no authorization. Four are lookups: company names, change reasons, depot names, and the detail
 * of one application. Two are writes: submitting a change and withdrawing an application. Each
 * method runs its call on an IO thread and delivers the result on the main thread to its own view
 * method. Each failure is printed as a stack trace and then sent to onError. No state is shared
 * beyond the inherited view, and no call order is enforced, so the view decides when to load each
 * lookup.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.ChangeCntrReasonNameData;
import com.jaltato.x5.data.CompanyNameData;
import com.jaltato.x5.data.DepotNameData;
import com.jaltato.x5.data.RepApplyInfoData;
import com.jaltato.x5.request.ChangeCntrParams;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Each method here is self-contained and returns its own Subscription. Unsubscribing one request
 * does not affect the others.
 */
public class CompanyNamePresenter extends BasePresenter<BaseView.RepApplyView> {
    /**
     * Constructor
     *
     * @param view View
     */
    public CompanyNamePresenter(BaseView.RepApplyView view) {
        this.view = view;
    }

    /**
     * 查询公司名称
     * @param type
     * @return
     */
    public Subscription loadCompanyName(String type) {
        // The type argument is passed through unchanged, and the other two arguments are fixed
        // strings sent with every call.
        Subscription subscriber = RetrofitFactory.createApi().getCompanyNames("5",type,"object")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<CompanyNameData>() {
                    @Override
                    public void call(CompanyNameData data) {
                        if (view != null) {
                            view.showCompanyName(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The stack trace is printed before the view check, so a failure is still
                        // logged when the view field is null.
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * 提交换箱申请
     * @param receiptId
     * @param trustCstId
     * @param repapplyPlaceId
     * @param repapplyRea
     * @param repapplyMemo
     * @param remarkDesc
     * @return
     */
    public Subscription submitCntrChange(String receiptId, String trustCstId, String repapplyPlaceId,String repapplyRea,String repapplyMemo,String remarkDesc){
        // ChangeCntrParams takes its values in a different order from this method's parameters:
        // receiptId, remarkDesc, repapplyMemo, repapplyPlaceId, repapplyRea, trustCstId. Keep this
        // mapping in step if either signature changes.
        ChangeCntrParams params = new ChangeCntrParams(receiptId,remarkDesc,repapplyMemo,repapplyPlaceId,repapplyRea,trustCstId);
        Subscription subscriber = RetrofitFactory.createApi().submitChangeCntr(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            // Submission answers go to onResult while withdrawal answers go to
                            // onSubmitResult, which is how the view tells the two writes apart.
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
     * Takes no arguments, so the request is the same on every call, and the list reaches the view
     * through showCntrReasonName.
     */
    public Subscription loadChangeReasons(){
        Subscription subscriber = RetrofitFactory.createApi().getChangeCntrReasonNames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ChangeCntrReasonNameData>() {
                    @Override
                    public void call(ChangeCntrReasonNameData data) {
                        if (view != null) {
                            view.showCntrReasonName(data);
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
     * 修批量查询用户的堆场信息
     * @param id
     * @return
     */
    public Subscription loadDepotNames(String id) {
        // The id is sent with the same fixed string that loadCompanyName uses, and the response
        // goes to showDepotName.
        Subscription subscriber = RetrofitFactory.createApi().getDepotNames(id,"object")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<DepotNameData>() {
                    @Override
                    public void call(DepotNameData data) {
                        if (view != null) {
                            view.showDepotName(data);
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
     * 查询一个封存申请的详情
     * @param id
     * @return
     */
    public Subscription loadRepApplyInfo(String id) {
        // Only the id is sent, and the whole detail object goes to showRepApplyInfo.
        Subscription subscriber = RetrofitFactory.createApi().getRepApplyInfo(id)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<RepApplyInfoData>() {
                    @Override
                    public void call(RepApplyInfoData data) {
                        if (view != null) {
                            view.showRepApplyInfo(data);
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
     * 撤回封存申请
     * @param id
     * @return
     */
    public Subscription withdrawRepApply(String id){
        // Nothing is checked locally before the request. The server's answer goes to
        // onSubmitResult whatever it contains, and only thrown failures reach onError.
        Subscription subscriber = RetrofitFactory.createApi().withdrawRepApply(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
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
