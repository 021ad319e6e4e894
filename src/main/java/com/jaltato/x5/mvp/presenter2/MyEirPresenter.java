/*
 * Runs the screen behind MyEirCallback: list loading, case status, accepting or refusing an order,
 * inspection, confirmation, and seal or container number updates. Each action is sent through
 * replaceSubscription to an EirPresenter model built with this presenter. The model replies
 * through separate callbacks, and each one sends blank-error data to a matching view method and
 * error text to the view's onSuccess. The result callbacks pass null on to their matching view
 * method, while the two show methods send null to onMessage.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CaseStatusData;
import com.jaltato.x5.data.MyEirData;
import com.jaltato.x5.mvp.presenter.EirPresenter;
import com.jaltato.x5.mvp.presenter.BaseView.MyEirView;
import com.jaltato.x5.mvp.view.MyEirCallback;
import com.jaltato.x5.utils.StringUtils;

public class MyEirPresenter extends BasePresenter<MyEirCallback,EirPresenter> implements MyEirView {
    public MyEirPresenter(MyEirCallback view, Context context) {
        super(view,context);
        model = new EirPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Empty, so model replies arriving here are not passed to the view.
     */
    @Override
    public void onSuccess(BaseResultData result) {

    }

    @Override
    public void showCaseStatus(CaseStatusData caseStatusData) {
        // Null status data goes to onMessage(null), unlike the result callbacks below, which pass
        // null to their own view method.
        if (caseStatusData != null) {
            if (StringUtils.isBlank(caseStatusData.getError())) {
                view.onCaseStatusLoaded(caseStatusData);
            } else {
                view.onSuccess(caseStatusData);
            }
        } else {
            view.onMessage(null);
        }
    }

    @Override
    public void showMyEir(MyEirData myEirData) {
        if (myEirData != null) {
            if (StringUtils.isBlank(myEirData.getError())) {
                view.onMyEirLoaded(myEirData);
            } else {
                view.onSuccess(myEirData);
            }
        } else {
            view.onMessage(null);
        }
    }

    public void acceptOrder(String receiptId,String statusCode) {
        replaceSubscription(model.acceptOrder(receiptId,statusCode));
    }

    /**
     * Six Strings passed by position. Swapping any two still compiles, so keep the order of the
     * model's submitInspection parameters.
     */
    public void submitInspection(String receiptId,String cntrNo,String remark,String statusCode,String type,String signature) {
        replaceSubscription(model.submitInspection(receiptId,cntrNo,remark,statusCode,type,signature));
    }

    /**
     * No number parsing or range check happens here. pageSize, pageIndex and the filter values go
     * to the model exactly as the screen gives them, null included.
     */
    public void loadMyEir(String type,String pageSize,String pageIndex,String orderBy,String desc,String status,String search) {
        replaceSubscription(model.loadMyEir(type,pageSize,pageIndex,orderBy,desc,status,search));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    /**
     * The model's onResult is shown on the view as onAcceptResult. A null result is passed to
     * onAcceptResult as null, so the view must accept null there.
     */
    @Override
    public void onResult(BaseResultData result) {
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onAcceptResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            view.onAcceptResult(null);
        }
    }

    public void refuseOrder(String receiptId,String statusCode) {
        replaceSubscription(model.refuseOrder(receiptId,statusCode));
    }

    /**
     * Takes the same arguments as submitInspection with sealNo inserted after cntrNo. The same
     * positional order rule applies.
     */
    public void confirmEir(String receiptId,String cntrNo,String sealNo,String remark,String statusCode,String type,String signature) {
        replaceSubscription(model.confirmEir(receiptId,cntrNo,sealNo,remark,statusCode,type,signature));
    }

    /**
     * The model's onRefuseResult is shown as the view's. Null is forwarded as null.
     */
    @Override
    public void onRefuseResult(BaseResultData result) {
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onRefuseResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            view.onRefuseResult(null);
        }
    }

    /**
     * Calls the model's loadCaseStatus, not a method named after this one, with both arguments
     * unchanged.
     */
    public void loadCaseDetail(String receiptId,String inspectType) {
        replaceSubscription(model.loadCaseStatus(receiptId,inspectType));
    }

    /**
     * The model's onCntrNoResult is shown as the view's. Null is forwarded as null.
     */
    @Override
    public void onCntrNoResult(BaseResultData result) {
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onCntrNoResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            view.onCntrNoResult(null);
        }
    }

    public void updateSealNo(String receiptId,String sealNo) {
        // receiptId comes first here and in updateCntrNo, and the new value second.
        replaceSubscription(model.updateSealNo(receiptId,sealNo));
    }

    /**
     * The model's onSealNoResult is shown as the view's. Null is forwarded as null.
     */
    @Override
    public void onSealNoResult(BaseResultData result) {
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onSealNoResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            view.onSealNoResult(null);
        }
    }

    public void updateCntrNo(String receiptId,String cntrNo) {
        replaceSubscription(model.updateCntrNo(receiptId,cntrNo));
    }

    @Override
    public void onUpdateResult(BaseResultData result) {
        // The model's onUpdateResult reaches the view under a different name, onCompleteResult.
        // Blank error and null both go there, null as null.
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onCompleteResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            view.onCompleteResult(null);
        }

    }
}
