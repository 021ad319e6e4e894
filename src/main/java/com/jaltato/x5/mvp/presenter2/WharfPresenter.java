/*
 * Loads the wharf list, saves a common vehicle and looks up Eir change details, through the
 * presenter-package WharfPresenter as model with this class as its WharfListView. Each request
 * adds one model call to the shared subscription set. Replies come back through showWharfList and
 * showDetail, which send a non-blank error to the callback's onSuccess and a null reply to
 * onMessage(null).
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.data.WharfListData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.WharfCallback;
import com.jaltato.x5.utils.StringUtils;

public class WharfPresenter extends BasePresenter<WharfCallback, com.jaltato.x5.mvp.presenter.WharfPresenter> implements BaseView.WharfListView {
    public WharfPresenter(WharfCallback view, Context context) {
        super(view, context);
        model = new com.jaltato.x5.mvp.presenter.WharfPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    @Override
    public void onSuccess(BaseResultData data) {

    }

    @Override
    public void showDetail(EirChangeDetailData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onDetailLoaded(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onMessage(null);
        }
    }

    @Override
    public void showWharfList(WharfListData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onWharfListLoaded(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onMessage(null);
        }

    }

    public void saveCommonVehicle(String truckNo) {
        addSubscription(model.saveCommonVehicle(truckNo));
    }

    /**
     * Looks the container up on the wharf for a change application.
     */
    public void loadChangeDetail(String cntrNo, String wharfCode, String truckNo) {
        // Passes the container number, wharf code and truck number through to the model unchanged.
        addSubscription(model.loadChangeDetail(cntrNo, wharfCode, truckNo));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);

    }

    /**
     * Loads the wharf list, whose reply arrives through showWharfList.
     */
    public void loadWharfInfo() {
        addSubscription(model.loadWharfList());
    }
}
