/*
 * Runs the two requests of a change-application detail screen, each on the IO scheduler with its
 * reply delivered on the Android main thread. A loaded detail reaches showDetail and a
 * cancellation reply reaches onResult. Both are skipped once detachView has cleared the view.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeDetailData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads and closes a change application. Both requests log failures before forwarding them to
 * onError.
 */
public class EirChangeDetailPresenter extends BasePresenter<BaseView.EirChangeDetailView>{

    /**
     * Stores the view the callbacks report to; it stays until detachView clears it.
     */
    public EirChangeDetailPresenter(BaseView.EirChangeDetailView view){
        this.view = view;
    }

    /**
     * Returns the Subscription so the caller can unsubscribe; detaching the view alone leaves the
     * request running and only drops its reply.
     */
    public Subscription  loadEirChangeDetail(final String edaId){
        return RetrofitFactory.createApi().getEirChangeDetail(edaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EirChangeDetailData>() {
                               @Override
                               public void call(EirChangeDetailData data) {
                                   // Runs on the main thread because of observeOn; a null view
                                   // means the screen detached before the reply arrived, and the
                                   // reply is discarded.
                                   if (view != null) {
                                       view.showDetail(data);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Printed before the view check, so a failure is logged even when
                                // no view is attached.
                                throwable.printStackTrace();
                                if (view != null) {
                                    view.onError(throwable);
                                }
                            }
                        });
    }

    /**
     * The BaseResultData reply is handed to onResult unread, so the screen must inspect it to
     * learn whether the cancellation was accepted.
     */
    public Subscription cancelChange(String edaId){
        return RetrofitFactory.createApi().cancelChange(edaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResultData>() {
                               @Override
                               public void call(BaseResultData data) {
                                   if (view != null) {
                                        view.onResult(data);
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
