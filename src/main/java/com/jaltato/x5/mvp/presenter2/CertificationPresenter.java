/*
 * Drives a certification screen for CertificationCallback. loadCertInfo, uploadCertPic and
 * submitCertDetail each start a request on a UserCertificationModel built with this presenter, and
 * all three go through replaceSubscription. The model answers through showCertificationInfo,
 * showCertificationPic, onResult and onError. In the routing methods that take data, a reply with
 * non-blank getError goes to the view's onSuccess, and blank-error data goes to a view method for
 * that kind of reply.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.OrderCertificationInfoData;
import com.jaltato.x5.data.UserCertificationPicData;
import com.jaltato.x5.mvp.presenter.UserCertificationModel;
import com.jaltato.x5.mvp.presenter.BaseView.OrderCertificationView;
import com.jaltato.x5.mvp.view.CertificationCallback;
import com.jaltato.x5.utils.StringUtils;

public class CertificationPresenter extends BasePresenter<CertificationCallback,UserCertificationModel> implements OrderCertificationView {
    public CertificationPresenter(CertificationCallback certificationCallback, Context context) {
        super(certificationCallback,context);
        model = new UserCertificationModel(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Left empty, so a reply the model delivers through onSuccess is not passed to the view.
     */
    @Override
    public void onSuccess(BaseResultData result) {

    }

    @Override
    public void showCertificationInfo(OrderCertificationInfoData orderCertificationInfoData) {
        if (orderCertificationInfoData != null) {
            if (StringUtils.isBlank(orderCertificationInfoData.getError())) {
                view.onCertificationLoaded(orderCertificationInfoData);
            } else {
                view.onSuccess(orderCertificationInfoData);
            }
        } else {
            // Null info is reported through onStatus, while a null picture reply goes to onMessage
            // instead.
            view.onStatus(null);
        }
    }

    @Override
    public void showCertificationPic(UserCertificationPicData userCertificationPicData) {
        if (userCertificationPicData != null) {
            if (StringUtils.isBlank(userCertificationPicData.getError())) {
                view.onCertPicLoaded(userCertificationPicData);
            } else {
                view.onSuccess(userCertificationPicData);
            }
        } else {
            view.onMessage(null);
        }
    }

    public void loadCertInfo(String accessToken) {
        replaceSubscription(model.loadOrderCertificationInfo(accessToken));
    }

    public void uploadCertPic(String type,String path) {
        replaceSubscription(model.uploadCertificationPic(type,path));
    }

    /**
     * All four arguments are Strings passed by position, so a swapped pair still compiles. Keep
     * the order of submitCertification's parameters.
     */
    public void submitCertDetail(String accessToken,String caNumber,String imgId,String userId) {
        replaceSubscription(model.submitCertification(accessToken,caNumber,imgId,userId));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    @Override
    public void onResult(BaseResultData result) {
        // Null is forwarded to the view's onResult as null, the same method that receives good
        // results, so that method must handle null.
        if(result != null){
            if(StringUtils.isBlank(result.getError())){
                view.onResult(result);
            }else{
                view.onSuccess(result);
            }
        }else{
            view.onResult(null);
        }
    }
}
