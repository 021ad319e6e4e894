/*
 * Serves the home screen with three independent requests: a client token from the auth server, one
 * page of news, and the user-centre data. The token request builds its client from the auth server
 * address and the basic authorization held by UserSession. The other two requests use the default
 * client. Each answer reaches a UserCenterView callback on the main thread, and the returned
 * Subscription lets the caller stop delivery.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.api.ServerUrls;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.NewPagerData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.utils.UserSession;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页Presenter: client token, news and user centre.
 */
public class HomePresenter extends BasePresenter<BaseView.UserCenterView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public HomePresenter(BaseView.UserCenterView view) {
        this.view = view;
    }

    /**
     * Fetches a token from the auth server with basic authorization.
     */
    public Subscription requestAutoToken(String clientId, String clientSecret, String grantType) {
        // A separate client is built here so the call goes to the auth server with basic
        // authorization instead of to the default base address. The leading "1.1" and the three
        // arguments are sent as given, and the token comes back through showAutoToken.
        Subscription subscriber = RetrofitFactory.createApiForBaseUrlAndToken(ServerUrls.getAuthServerUrl(),
                UserSession.getBasicAuthorization())
                .getAutoToken("1.1", clientId, clientSecret, grantType)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<AutoTokenData>() {
                    @Override
                    public void call(AutoTokenData data) {
                        if (view != null) {
                            view.showAutoToken(data);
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
     * One page of news of a category.
     */
    public Subscription loadNewPager(String pageSize, String pageIndex, String categoryId, String published, String desc, String orderBy) {
        // Same request and callback name as NewsListPresenter.loadNewsList; all six values are
        // forwarded as strings without checks.
        Subscription subscriber = RetrofitFactory.createApi()
                .getNewsList(pageSize, pageIndex, categoryId, published, desc, orderBy)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<NewPagerData>() {
                    @Override
                    public void call(NewPagerData data) {
                        if (view != null) {
                            view.showPager(data);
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
     * 用户中心信息
     */
    public Subscription loadUserCenter() {
        // Takes no arguments; the answer goes to showUserCenter, and a failure to onError like the
        // others.
        Subscription subscriber = RetrofitFactory.createApi().getUserCenter()
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<UserCenterData>() {
                    @Override
                    public void call(UserCenterData data) {
                        if (view != null) {
                            view.showUserCenter(data);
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
