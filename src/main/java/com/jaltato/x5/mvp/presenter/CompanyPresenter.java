/*
 * Runs the company lookup and join requests for a CompanyNameView. Each method builds its call
 * from RetrofitFactory.createApi(), performs it on an io thread, and hands the parsed reply or the
 * error to the view on the main thread. The view field is set once in the constructor and read at
 * every callback. Each method returns its Subscription so the caller can unsubscribe, after which
 * neither callback runs.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CompanyNameData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 挂靠公司Presenter
 */
public class CompanyPresenter extends BasePresenter<BaseView.CompanyNameView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public CompanyPresenter(BaseView.CompanyNameView view) {
        // Stored without a check; since the callbacks test it for null, a null view only means
        // that replies are dropped.
        this.view = view;
    }

    /**
     * Looks a company up by its code and type.
     */
    public Subscription findCompany(String companyCode, String companyType) {
        // Both arguments go into the companies/search query unchanged. The reply reaches
        // showCompanyName without inspection, so a failure reported inside the body is the view's
        // to check; only transport and HTTP errors reach onError.
        Subscription subscriber = RetrofitFactory.createApi().findCompany(companyCode, companyType)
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
                        // Always printed, then forwarded; when the view is null the error is only
                        // printed.
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * Applies to join the company.
     */
    public Subscription submitCompany(String cstId, String pstnTp, String roleCode) {
        // The reply goes to onResult rather than showCompanyName, so the view can tell a join
        // reply from a lookup by which callback it receives.
        Subscription subscriber = RetrofitFactory.createApi().joinCompany(cstId, pstnTp, roleCode)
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
