/*
 * Backs a lookup screen. It loads the wharf list, queries change details for a container, wharf
 * and truck, and saves the truck as the user's common vehicle. The two loads run on the IO
 * scheduler and answer on the Android main thread through showWharfList and showDetail. Both print
 * failures before passing them to onError. Nothing ties the calls together, so any order, such as
 * loading the list before querying, is up to the caller.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.data.WharfListData;
import com.jaltato.x5.utils.UserSession;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WharfPresenter extends BasePresenter<BaseView.WharfListView>{

    /**
     * Stores the view; after detachView clears it, both loads drop their replies.
     */
    public WharfPresenter(BaseView.WharfListView view){
        this.view = view;
    }

    /**
     * Takes no arguments; the fixed "object" literal is the only request input.
     */
    public Subscription  loadWharfList(){
        return RetrofitFactory.createApi().getWharfList("object")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WharfListData>() {
                               @Override
                               public void call(WharfListData data) {
                                   if (view != null) {
                                       view.showWharfList(data);
                                   }

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Printed before the view check, so failures appear in the log
                                // even after detachView.
                                throwable.printStackTrace();
                                if (view != null) {
                                    view.onError(throwable);
                                }

                            }
                        });
    }

    public Subscription loadChangeDetail(final String cntrNo,final String wharfCode,final String truckNo){
        // Looks up change details by container number, wharf code and truck number, all passed
        // through unchanged. The reply goes to showDetail, shared with no other request here.
        return RetrofitFactory.createApi().queryChangeDetail(cntrNo,wharfCode, truckNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EirChangeDetailData>() {
                               @Override
                               public void call(EirChangeDetailData data) {
                                   if (view != null) {
                                       view.showDetail(data);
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

    // The result of this request is ignored.
    public Subscription saveCommonVehicle (final String truckNo){
        // Saves the common vehicle as OrderStatusPresenter.saveCommonVehicle does, with the user
        // id as text in the first argument. Failures are dropped too, so nothing reaches
        // the view either way; the returned Subscription is the caller's only handle.
        return RetrofitFactory.createApi().saveCommonVehicle(String.valueOf(UserSession.getUserId()),truckNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResultData>() {
                               // Left empty, so the reply is discarded unread and a refusal in the
                               // payload looks the same as success.
                               @Override
                               public void call(BaseResultData data) {
                               }
                           },
                        new Action1<Throwable>() {
                            // Kept even though empty: in RxJava 1, subscribing without an error
                            // action turns a failure into OnErrorNotImplementedException instead
                            // of dropping it.
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
    }

}
