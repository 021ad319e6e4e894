/*
 * Updates a user's basic information for an AutoTokenView. fetchAutoTokenForUser gets an
 * AutoTokenData from the auth server with the session's basic authorization and gives it to
 * showAutoToken. The caller then passes an authorization string and the user id to updateUserInfo,
 * because no token is stored here. Update answers go to onSuccess and failures go to onError. The
 * results are delivered on the main thread, and only while the view field is non-null.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.api.ServerUrls;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.request.UserBaseInfoParams;
import com.jaltato.x5.utils.UserSession;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 修改用户信息Presenter
 */
public class UserInfoPresenter extends BasePresenter<BaseView.AutoTokenView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public UserInfoPresenter(BaseView.AutoTokenView view) {
        this.view = view;
    }

    /**
     * 修改用户基本信息
     *
     * @param authorization 用户授权信息
     * @param userId        用户ID
     * @param personId      身份证号
     * @param email         邮箱
     * @param userName      姓名
     * @return Subscription
     */
    public Subscription updateUserInfo(String authorization,String userId,String personId,String email,String userName) {
        // userId stays out of the body and is passed separately to updateUserBaseInfo. The body
        // gets personId, email and userName in that order.
        UserBaseInfoParams params = new UserBaseInfoParams(personId,email,userName);

        // The authorization string picks the token-bearing client, while the fields to change
        // travel in the body.
        Subscription subscriber = RetrofitFactory.createApiWithToken(authorization)
                .updateUserBaseInfo(userId,params)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<BaseResultData>() {
                    @Override
                    public void call(BaseResultData data) {
                        if (view != null) {
                            // The response reaches onSuccess whatever it contains, and no
                            // error-text check is made.
                            view.onSuccess(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The stack trace is printed before the view check, so the failure is
                        // logged even when no view is attached.
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }

    /**
     * Authentication loading
     *
     * @return Subscription
     */
    public Subscription fetchAutoTokenForUser() {
        // For fetching power by token.
        Subscription subscriber = RetrofitFactory.createApiForBaseUrlAndToken(ServerUrls.getAuthServerUrl(),
                UserSession.getBasicAuthorization())
                .getAutoToken("1.1", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<AutoTokenData>() {
                    @Override
                    public void call(AutoTokenData data) {
                        if (view != null) {
                            // The token is passed to the view and not kept, so updateUserInfo
                            // needs it supplied again as authorization.
                            view.showAutoToken(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }
}
