/*
 * Submits a change application and loads the trust code for the trust-code screen. The
 * submission's EirChangeDetailData goes to onSuccess and the code goes to showTrustCode. Both
 * requests run on the IO scheduler and answer on the Android main thread. Each prints any failure
 * and then passes it to onError. The two are independent, and neither depends on the other having
 * run.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.data.TrustCodeData;
import com.jaltato.x5.request.EirChangeApplyInfoParams;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TrustCodePresenter extends BasePresenter<BaseView.TrustCodeView>{

    public TrustCodePresenter(BaseView.TrustCodeView view){
        this.view = view;
    }

    /**
     * params is passed as-is; building and checking the application fields is left to the caller.
     */
    public Subscription  submitEirChange( EirChangeApplyInfoParams params){
        return RetrofitFactory.createApi().submitEirChangeApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EirChangeDetailData>() {
                               @Override
                               public void call(EirChangeDetailData data) {
                                   if (view != null) {
                                       // onSuccess accepts EirChangeDetailData here because
                                       // TrustCodeView fixes T to that class, so the view gets the
                                       // full detail rather than a bare status.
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

    public Subscription  loadTrustCode(){
        // Takes no id; the fixed "object" literal is the only request input.
        return RetrofitFactory.createApi().getTrustCode("object")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TrustCodeData>() {
                               @Override
                               public void call(TrustCodeData data) {
                                   if (view != null) {
                                       view.showTrustCode(data);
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
