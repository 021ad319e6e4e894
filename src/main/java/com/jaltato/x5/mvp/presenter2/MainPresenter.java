/*
 * Feeds the home screen with a client token, a news pager and the user centre, using the
 * presenter-package HomePresenter as model with this class as its UserCenterView. Token and pager
 * requests are added to the shared set, while the user-centre load replaces any earlier one. When
 * a reply is null, onCodeMessage is called with a number naming the source: 1 for the pager, 2 for
 * the token and 3 for the user centre.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.NewPagerData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.HomeCallback;
import com.jaltato.x5.utils.StringUtils;

public class MainPresenter extends BasePresenter<HomeCallback, com.jaltato.x5.mvp.presenter.HomePresenter> implements BaseView.UserCenterView {
    /**
     * Takes the context before the view, the reverse of the base constructor's order.
     */
    public MainPresenter(Context context, HomeCallback view) {
        super(view,context);
        model = new com.jaltato.x5.mvp.presenter.HomePresenter(this);
    }


    @Override
    public void showAutoToken(AutoTokenData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onTokenLoaded(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onCodeMessage(2,null);
        }
    }

    @Override
    public void onSuccess(BaseResultData data) {

    }

    @Override
    public void showPager(NewPagerData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onPagerLoaded(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onCodeMessage(1,null);
        }
    }

    @Override
    public void showUserCenter(UserCenterData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onUserCenterLoaded(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onCodeMessage(3,null);
        }
    }

    public void requestAutoToken(String clientId, String clientSecret, String grantType) {
        addSubscription(model.requestAutoToken(clientId,clientSecret,grantType));
    }

    public void loadNewPager(String pageSize, String pageIndex, String categoryId, String published, String desc, String orderBy) {
        addSubscription(model.loadNewPager(pageSize, pageIndex, categoryId, published, desc, orderBy));
    }

    @Override
    public void onError(Throwable e) {
        view.onError( e);
    }

    public void loadUserCenter(){
        // Uses the single replaceable slot, so a newer user-centre load cancels the one still
        // running.
        replaceSubscription(model.loadUserCenter());
    }

}
