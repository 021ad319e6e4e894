/*
 * Fetches the user-center data with the API client that takes no authorization, and gives the
 * UserCenterData to a generic BaseView through onSuccess on the main thread. A failure is printed
 * and passed to onError. Both callbacks are skipped when the view field is null.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.UserCenterData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserCenterPresenter extends BasePresenter<BaseView<UserCenterData>> {

    /**
     * Constructor
     *
     * @param view View
     */
    public UserCenterPresenter(BaseView<UserCenterData> view) {
        this.view = view;
    }

    /**
     * Takes no arguments, so every call sends the same request. The returned Subscription lets the
     * caller stop delivery.
     */
    public Subscription loadUserCenter(){

        Subscription subscriber = RetrofitFactory.createApi().getUserCenter()
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<UserCenterData>() {
                    @Override
                    public void call(UserCenterData data) {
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
