package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CaseStatusData;
import com.jaltato.x5.data.MyEirData;
import com.jaltato.x5.mvp.presenter.EirPresenter;
import com.jaltato.x5.mvp.presenter.BaseView.MyEirView;
import com.jaltato.x5.mvp.view.MyEirCallback;
import com.jaltato.x5.utils.StringUtils;

/**
 * Passes EirPresenter results to MyEirCallback. Every handler uses one rule: a non-null result
 * with a blank error goes to the matching view callback, a result carrying an error goes to
 * view.onSuccess, and a null result reaches the view as null.
 */
public class MyEirPresenter extends BasePresenter<MyEirCallback,EirPresenter> implements MyEirView {
    public MyEirPresenter(MyEirCallback view, Context context) {
        super(view,context);
        // The model gets this presenter as its listener, so its results come back through the
        // methods below.
        model = new EirPresenter(this);
    }

    @Override
    public void onActionStart() {
        super.onActionStart();
    }

    /**
     * Left empty, so results delivered here never reach the view. The typed show and on methods
     * carry the data instead.
     */
    @Override
    public void onSuccess(BaseResultData result) {

    }

    @Override
    public void showCaseStatus(CaseStatusData caseStatusData) {
        // A null result calls onMessage(null) rather than onCaseStatusLoaded.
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

    public void loadCaseStatus(String accessToken,String userId) {
        replaceSubscription(model.uploadChangePic(accessToken,userId));
    }

    public void loadEirList(String accessToken,String eirNo,String userId,String orderBy,String pageNumber,String pageSize) {
        replaceSubscription(model.loadSuitCases(accessToken,eirNo,userId,orderBy,pageNumber,pageSize));
    }

    public void loadEirDetail(String accessToken,String blNo,String depotCode,String orderBy,String pageNumber,String pageSize,String userId) {
        replaceSubscription(model.loadMyEir(accessToken,blNo,depotCode,orderBy,pageNumber,pageSize,userId));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    /**
     * The model's onResult is shown on the view as onCancelResult. A null result is passed to
     * onCancelResult as null, so the view must accept null there.
     */
    @Override
    public void onResult(BaseResultData result) {
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onCancelResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            view.onCancelResult(null);
        }
    }

    public void loadEirSummary(String auth,String vinCode) {
        replaceSubscription(model.confirmSuitCase(auth,vinCode));
    }

    public void loadEirDetailPage(String accessToken,String depotCode,String eirNo,String gateOutBeginTime,String gateOutEndTime,String userId,String vinCode) {
        replaceSubscription(model.submitEirBatch(accessToken,depotCode,eirNo,gateOutBeginTime,gateOutEndTime,userId,vinCode));
    }

    /**
     * The model's onCancelResult is shown as onConfirmResult. Null is forwarded as null.
     */
    @Override
    public void onCancelResult(BaseResultData result) {
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onConfirmResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            view.onConfirmResult(null);
        }
    }

    public void loadCaseDetail(String chasCode,String chasNo) {
        replaceSubscription(model.loadCaseStatus(chasCode,chasNo));
    }

    /**
     * The model's onDeleteResult is shown as onRejectResult. Null is forwarded as null.
     */
    @Override
    public void onDeleteResult(BaseResultData result) {
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onRejectResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            view.onRejectResult(null);
        }
    }

    public void loadEirRecord(String eirNo,String vinCode) {
        replaceSubscription(model.querySealNo(eirNo,vinCode));
    }

    /**
     * The model's onRefreshResult is shown as onReturnResult. Null is forwarded as null.
     */
    @Override
    public void onRefreshResult(BaseResultData result) {
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onReturnResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            view.onReturnResult(null);
        }
    }

    public void loadEirStatus(String accessToken,String chasCode) {
        replaceSubscription(model.loadEirDetail(accessToken,chasCode));
    }

    /**
     * The model's onUpdateResult is shown as onCompleteResult. Only the error path goes to
     * onSuccess.
     */
    @Override
    public void onUpdateResult(BaseResultData result) {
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
