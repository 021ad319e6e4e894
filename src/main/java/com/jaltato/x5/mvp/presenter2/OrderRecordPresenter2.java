package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.OrderRecordData;
import com.jaltato.x5.data.UserRecordPicData;
import com.jaltato.x5.mvp.presenter.UserRecordPresenter;
import com.jaltato.x5.mvp.presenter.BaseView.UserRecordPicView;
import com.jaltato.x5.mvp.view.RecordPicCallback;
import com.jaltato.x5.utils.StringUtils;

/**
 * Shares its simple name with com.jaltato.x5.mvp.presenter.OrderRecordPresenter2, the model of
 * OrderRecordListPresenter. Check which package an import points to.
 */
public class OrderRecordPresenter2 extends BasePresenter<RecordPicCallback,UserRecordPresenter> implements UserRecordPicView {
    public OrderRecordPresenter2(RecordPicCallback callback, Context context) {
        super(callback,context);
        model = new UserRecordPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Left empty. Data reaches the view through the show methods and onResult.
     */
    @Override
    public void onSuccess(BaseResultData result) {

    }

    @Override
    public void showOrderRecord(OrderRecordData orderRecordData) {
        if (orderRecordData != null) {
            if (StringUtils.isBlank(orderRecordData.getError())) {
                view.onRecordLoaded(orderRecordData);
            } else {
                view.onSuccess(orderRecordData);
            }
        } else {
            // A null record is reported through onStatus, while a null picture goes to onMessage.
            view.onStatus(null);
        }
    }

    @Override
    public void showRecordPic(UserRecordPicData userRecordPicData) {
        if (userRecordPicData != null) {
            if (StringUtils.isBlank(userRecordPicData.getError())) {
                view.onRecordPicLoaded(userRecordPicData);
            } else {
                view.onSuccess(userRecordPicData);
            }
        } else {
            view.onMessage(null);
        }
    }

    public void loadOrderRecord(String rcpgId) {
        replaceSubscription(model.loadOrderRecord(rcpgId));
    }

    /**
     * path is a single String, passed unchanged to the model. The screen uploads a batch
     * with one call per picture and counts every reply, so the requests run side by side.
     */
    public void uploadRecordPic(String rcpgId,String path) {
        addSubscription(model.uploadRecordPic(rcpgId,path));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    @Override
    public void onResult(BaseResultData baseResultData) {
        if(baseResultData != null){
            if(StringUtils.isBlank(baseResultData.getError())){
                view.onResult(baseResultData);
            }else{
                view.onSuccess(baseResultData);
            }
        }else{
            // A null result is forwarded to view.onResult as null, the same callback used on
            // success.
            view.onResult(null);
        }

    }

    /**
     * Called once per picture of a batch, like uploadRecordPic.
     */
    public void removeRecordPic(String rgiId) {
        addSubscription(model.removeRecordPic(rgiId));
    }
}
