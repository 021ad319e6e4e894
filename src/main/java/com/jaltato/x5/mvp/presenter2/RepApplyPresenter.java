/*
 * Supports the RepApplyCallback screen, using a CompanyNamePresenter model built with this
 * presenter. It loads company names, depot names, change reasons and an existing request, and it
 * submits or withdraws requests. The show methods forward blank-error data to a view method per
 * kind, error text to the view's onSuccess, and null to onMessage(null). The three BaseResultData
 * callbacks, onSuccess, onResult and onSubmitResult, forward only error text as data; any other
 * reply, successful or null, reaches the view as null.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.ChangeCntrReasonNameData;
import com.jaltato.x5.data.CompanyNameData;
import com.jaltato.x5.data.DepotNameData;
import com.jaltato.x5.data.RepApplyInfoData;
import com.jaltato.x5.mvp.presenter.CompanyNamePresenter;
import com.jaltato.x5.mvp.presenter.BaseView.RepApplyView;
import com.jaltato.x5.mvp.view.RepApplyCallback;
import com.jaltato.x5.utils.StringUtils;

public class RepApplyPresenter extends BasePresenter<RepApplyCallback,CompanyNamePresenter> implements RepApplyView {
    public RepApplyPresenter(RepApplyCallback view, Context context) {
        super(view,context);
        model = new CompanyNamePresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onSuccess(BaseResultData result) {
        // an error is shown, a successful result is passed on as null data
        if(result != null && !StringUtils.isBlank(result.getError())){
            view.onSuccess(result);
        }else{
            // A null reply and one with a blank error both land here, so onCompanyNameLoaded(null)
            // cannot tell them apart.
            view.onCompanyNameLoaded(null);
        }
    }

    @Override
    public void showCntrReasonName(ChangeCntrReasonNameData changeCntrNameData) {
        if (changeCntrNameData != null) {
            if (StringUtils.isBlank(changeCntrNameData.getError())) {
                view.onReasonLoaded(changeCntrNameData);
            } else {
                view.onSuccess(changeCntrNameData);
            }
        } else {
            view.onMessage(null);
        }
    }

    @Override
    public void showCompanyName(CompanyNameData companyNameData) {
        if (companyNameData != null) {
            if (StringUtils.isBlank(companyNameData.getError())) {
                view.onCompanyNameLoaded(companyNameData);
            } else {
                view.onSuccess(companyNameData);
            }
        } else {
            view.onMessage(null);
        }
    }

    @Override
    public void showDepotName(DepotNameData depotNameData) {
        if (depotNameData != null) {
            if (StringUtils.isBlank(depotNameData.getError())) {
                view.onDepotNameLoaded(depotNameData);
            } else {
                view.onSuccess(depotNameData);
            }
        } else {
            view.onMessage(null);
        }
    }

    @Override
    public void showRepApplyInfo(RepApplyInfoData repApplyInfoData) {
        if (repApplyInfoData != null) {
            if (StringUtils.isBlank(repApplyInfoData.getError())) {
                view.onRepApplyLoaded(repApplyInfoData);
            } else {
                view.onSuccess(repApplyInfoData);
            }
        } else {
            view.onMessage(null);
        }
    }

    public void loadCompanyName(String auth) {
        // loadCompanyName and loadDepotName use addSubscription, while every other request here
        // uses replaceSubscription.
        addSubscription(model.loadCompanyName(auth));
    }

    public void submitRepApply(String receiptId,String trustCstId,String repapplyPlaceId,String repapplyRea,String repapplyMemo,String remarkDesc) {
        // Calls the model's submitCntrChange with six Strings by position. A swapped pair still
        // compiles, so keep the model's parameter order.
        replaceSubscription(model.submitCntrChange(receiptId,trustCstId,repapplyPlaceId,repapplyRea,repapplyMemo,remarkDesc));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    public void loadChangeReasons() {
        replaceSubscription(model.loadChangeReasons());
    }

    @Override
    public void onResult(BaseResultData result) {
        // Same rule as onSuccess: only error text is passed as data, and success and null both
        // give onResult(null).
        if(result != null && !StringUtils.isBlank(result.getError())){
            view.onSuccess(result);
        }else{
            view.onResult(null);
        }
    }

    public void loadDepotName(String auth) {
        addSubscription(model.loadDepotNames(auth));
    }

    @Override
    public void onSubmitResult(BaseResultData result) {
        // Same rule again: success and null both give onSubmitted(null).
        if(result != null && !StringUtils.isBlank(result.getError())){
            view.onSuccess(result);
        }else{
            view.onSubmitted(null);
        }
    }

    public void loadRepApplyInfo(String drRepId) {
        // Loading and withdrawing key on drRepId, while submitRepApply keys on receiptId.
        replaceSubscription(model.loadRepApplyInfo(drRepId));
    }

    public void withdrawRepApply(String drRepId) {
        replaceSubscription(model.withdrawRepApply(drRepId));
    }
}
