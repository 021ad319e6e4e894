/*
 * Looks up a company by code and type and submits a request to join one, using the
 * presenter-package CompanyPresenter as model with this class as its CompanyNameView. The model's
 * results come back through showCompanyName, onSuccess and onResult, which check the error field
 * before calling the CompanyNameCallback, and failures pass straight to onError.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CompanyNameData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.CompanyNameCallback;
import com.jaltato.x5.utils.StringUtils;

public class CompanyNamePresenter extends BasePresenter<CompanyNameCallback, com.jaltato.x5.mvp.presenter.CompanyPresenter> implements BaseView.CompanyNameView {
    public CompanyNamePresenter(CompanyNameCallback view, Context context) {
        super(view,context);
        model=new com.jaltato.x5.mvp.presenter.CompanyPresenter(this);

    }
    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onSuccess(BaseResultData data) {
        if (data!=null&&!StringUtils.isBlank(data.getError())){
            view.onSuccess(data);
        }else {
            view.onCompanyNameLoaded(null);
        }
    }



    @Override
    public void showCompanyName(CompanyNameData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onCompanyNameLoaded(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            // Null response is reported through onMessage rather than onCompanyNameLoaded.
            view.onMessage(null);
        }
    }

    public void findCompany(String code,String type){
        addSubscription(model.findCompany(code,type));
    }

    public void joinCompany(String cstId, String pstnTp, String roleCode){
        addSubscription(model.submitCompany(cstId, pstnTp, roleCode));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    @Override
    public void onResult(BaseResultData data) {
        if (data!=null&&!StringUtils.isBlank(data.getError())){
            view.onSuccess(data);
        }else {
            view.onResult(null);
        }

    }
}
