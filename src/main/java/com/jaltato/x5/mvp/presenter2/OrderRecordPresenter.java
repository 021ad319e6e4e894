/*
 * Creates and updates order records, through the presenter-package OrderRecordPresenter as model
 * with this class as its OrderRecordView. Create and update calls are added to the shared
 * subscription set. The model replies through showRecord, onRecordUpdated and onSuccess, and the
 * first two send a non-blank error to the callback's onSuccess and anything else, null included,
 * to a loaded or saved callback.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.OrderRecordCallback;
import com.jaltato.x5.utils.StringUtils;

public class OrderRecordPresenter extends BasePresenter<OrderRecordCallback, com.jaltato.x5.mvp.presenter.OrderRecordPresenter> implements BaseView.OrderRecordView {


    public OrderRecordPresenter(OrderRecordCallback view, Context context) {
        super(view, context);
        model=new com.jaltato.x5.mvp.presenter.OrderRecordPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void showRecord(OrderRecordBean bean) {
        if (bean != null) {
            if (StringUtils.isBlank(bean.getError())) {
                view.onOrderRecordLoaded(bean);
            } else {
                view.onSuccess(bean);
            }
        } else {
            view.onOrderRecordLoaded(null);
        }
    }

    @Override
    public void onSuccess(BaseResultData data) {
        view.onSuccess(data);
    }

    /**
     * Passes the five record fields through to the model as strings.
     */
    public void createOrderRecord(String receiptId, String rcpgDate, String rcpgDesc, String rcpgTitle, String rcpgType) {
        addSubscription(model.createOrderRecord(receiptId,rcpgDate,rcpgDesc,rcpgTitle,rcpgType));
    }
    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    @Override
    public void onRecordUpdated(OrderRecordBean data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onOrderRecordSaved(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onOrderRecordSaved(null);
        }

    }

    public void updateOrderRecord(String rcpgId, String rcpgDate, String rcpgDesc, String rcpgTitle, String rcpgType) {
        addSubscription(model.updateOrderRecord(rcpgId, rcpgDate, rcpgDesc, rcpgTitle, rcpgType));
    }
}
