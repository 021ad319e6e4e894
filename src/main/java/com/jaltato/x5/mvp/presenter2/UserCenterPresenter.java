/*
 * Loads user-center data for UserCenterCallback from a same-named model in the presenter package.
 * The model is built with this presenter and reports through the generic BaseView onSuccess and
 * onError. Blank-error data goes to onUserCenterLoaded, error text goes to the view's onSuccess,
 * and null goes to onMessage(null).
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.UserCenterCallback;
import com.jaltato.x5.utils.StringUtils;

public class UserCenterPresenter extends BasePresenter<UserCenterCallback,com.jaltato.x5.mvp.presenter.UserCenterPresenter> implements BaseView<UserCenterData> {
    public UserCenterPresenter(UserCenterCallback view, Context context) {
        super(view,context);
        // Fully qualified because the model's simple name equals this class's.
        model = new com.jaltato.x5.mvp.presenter.UserCenterPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onSuccess(UserCenterData userCenterData) {
        if (userCenterData != null) {
            if (StringUtils.isBlank(userCenterData.getError())) {
                view.onUserCenterLoaded(userCenterData);
            } else {
                view.onSuccess(userCenterData);
            }
        } else {
            view.onMessage(null);
        }
    }

    public void loadUserCenter() {
        // Uses addSubscription, unlike loadOrderCode in OrderCodePresenter, which uses
        // replaceSubscription.
        addSubscription(model.loadUserCenter());
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }
}
