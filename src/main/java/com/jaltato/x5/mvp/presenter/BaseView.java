/*
 * Defines the callbacks presenters use to hand request results back to screens. The root interface
 * carries a typed onSuccess and an onError. Each nested interface fixes that type and adds named
 * callbacks for one screen's requests. Many replies share BaseResultData, so the method called is
 * what tells an implementing screen which request answered. The presenters here call these methods
 * on the Android main thread and only while a view is attached.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CaseStatusData;
import com.jaltato.x5.data.ChangeCntrReasonNameData;
import com.jaltato.x5.data.CompanyNameData;
import com.jaltato.x5.data.DepotNameData;
import com.jaltato.x5.data.EirChangeApplyPicData;
import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.data.EirChangePicListData;
import com.jaltato.x5.data.EirOrderChangeData;
import com.jaltato.x5.data.LargeSuitCaseData;
import com.jaltato.x5.data.MyEirData;
import com.jaltato.x5.data.MyEirOrderDetailData;
import com.jaltato.x5.data.NewPagerData;
import com.jaltato.x5.data.NewsDetailData;
import com.jaltato.x5.data.OrderCertificationInfoData;
import com.jaltato.x5.data.OrderRecordData;
import com.jaltato.x5.data.OrderRecordListData;
import com.jaltato.x5.data.RepApplyInfoData;
import com.jaltato.x5.data.TrustCodeData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.data.UserCertificationPicData;
import com.jaltato.x5.data.UserRecordPicData;
import com.jaltato.x5.data.WharfListData;

/**
 * T is the payload onSuccess receives. The bound makes every nested view's type argument, such as
 * AutoTokenData or EirChangeDetailData, a BaseResultData subtype.
 */
public interface BaseView<T extends BaseResultData> {

    /**
     * Presenters shown here use this generic callback for submitChange, saveCommonVehicle in
     * OrderStatusPresenter, signRecord and submitEirChange; their other requests use named
     * callbacks.
     */
    void onSuccess(T data);
    /**
     * Receives the Throwable the request Observable signals, such as a network failure; presenters
     * pass it unchanged without wrapping it.
     */
    void onError(Throwable throwable);

    /**
     * Declares the same three methods as TokenAuthView, but the two are separate types, so a
     * screen implementing one cannot be passed where the other is expected.
     */
    interface StringTokenView extends BaseView<BaseResultData>{
        void showToken(String token);
        void showAutoToken(AutoTokenData data);
        void onResult(BaseResultData data);
    }

    interface StatusView extends BaseView<BaseResultData>{
        void onResult(BaseResultData data);
    }

    interface  TokenAuthView extends BaseView<BaseResultData>{
        void showToken(String token);
        void showAutoToken(AutoTokenData data);
        void onResult(BaseResultData data);
    }

    /**
     * Fixes T to AutoTokenData, so onSuccess receives token data, while showRequestError takes a
     * plain BaseResultData.
     */
    interface TokenRefreshView extends BaseView<AutoTokenData>{
        /**
         * Once T is AutoTokenData this has the inherited signature, so one implementation
         * satisfies both declarations.
         */
        void  onSuccess( AutoTokenData data);
        void  showRequestError(BaseResultData data);
        void  setTitleText(String token);
        void  showAutoToken(AutoTokenData data);
    }

    interface AutoTokenView extends BaseView<BaseResultData>{
        void  showAutoToken( AutoTokenData data);
    }

    /**
     * Created records arrive in showRecord and updates in onRecordUpdated. OrderRecordPresenter never
     * calls onSuccess for this view.
     */
    interface OrderRecordView extends BaseView<BaseResultData> {
        void showRecord(OrderRecordBean data);
        void onRecordUpdated(OrderRecordBean data);
    }

    /**
     * UserRecordPresenter drives this view: loadOrderRecord feeds showOrderRecord, uploadRecordPic
     * feeds showRecordPic and removeRecordPic feeds onResult.
     */
    interface UserRecordPicView extends BaseView<BaseResultData> {
        void showOrderRecord(OrderRecordData data);
        void showRecordPic(UserRecordPicData data);
        void onResult(BaseResultData data);
    }

    interface OrderCertificationView extends BaseView<BaseResultData> {
        void showCertificationInfo(OrderCertificationInfoData data);
        void showCertificationPic(UserCertificationPicData data);
        void onResult(BaseResultData data);
    }

    /**
     * onResult and onSubmitResult share the BaseResultData type, so which one is called is all
     * that separates the two replies.
     */
    interface RepApplyView extends BaseView<BaseResultData> {
        void showRepApplyInfo(RepApplyInfoData data);
        void showDepotName(DepotNameData data);
        void showCompanyName(CompanyNameData data);
        void showCntrReasonName(ChangeCntrReasonNameData data);
        void onResult(BaseResultData data);
        void onSubmitResult(BaseResultData data);
    }

    interface CompanyNameView extends BaseView<BaseResultData> {
        void showCompanyName(CompanyNameData data);
        void onResult(BaseResultData data);
    }

    /**
     * Fixes T to OrderRecordListData, so the list arrives through onSuccess, while onResult takes
     * a plain BaseResultData.
     */
    interface OrderRecordListView extends BaseView<OrderRecordListData> {
        void onResult(BaseResultData data);
    }

    interface LargeSuitCaseView extends BaseView<BaseResultData> {
        void showLargeSuitCase(LargeSuitCaseData data);
        void onResult(BaseResultData data);
        void onSubmitResult(BaseResultData data);
    }

    /**
     * Declares showAutoToken and showPager like AutoTokenView and NewsPagerView but extends
     * neither, so it cannot be passed where they are expected.
     */
    interface UserCenterView extends BaseView<BaseResultData> {
        void showAutoToken(AutoTokenData data);
        void showPager(NewPagerData data);
        void showUserCenter(UserCenterData data);
    }

    interface NewsPagerView extends BaseView<BaseResultData> {
        void showPager(NewPagerData data);
    }

    interface NewsDetailView extends BaseView<BaseResultData> {
        void showNewsDetail(NewsDetailData data);
    }

    interface MyEirOrderDetailView extends BaseView<BaseResultData> {
        void showEirOrderDetail(MyEirOrderDetailData data);
    }

    /**
     * Accept, refuse, seal number, container number and submit replies all carry BaseResultData, so the separate
     * callbacks are the only way one screen can tell them apart.
     */
    interface MyEirView extends BaseView<BaseResultData> {
        void showMyEir(MyEirData data);
        void showCaseStatus(CaseStatusData data);
        void onResult(BaseResultData data);
        void onUpdateResult(BaseResultData data);
        void onSealNoResult(BaseResultData data);
        void onRefuseResult(BaseResultData data);
        void onCntrNoResult(BaseResultData data);
    }

    interface EirChangeDetailView extends BaseView<BaseResultData> {
        void showDetail(EirChangeDetailData data);
        void onResult(BaseResultData data);
    }

    /**
     * Fixes T to EirChangeDetailData, so TrustCodePresenter.submitEirChange can hand its full
     * reply to onSuccess.
     */
    interface TrustCodeView extends BaseView<EirChangeDetailData> {
        void showTrustCode(TrustCodeData data);
    }

    interface WharfListView extends BaseView<BaseResultData> {
        void showWharfList(WharfListData data);
        void showDetail(EirChangeDetailData data);
    }

    interface EirOrderChangeView extends BaseView<BaseResultData> {
        void showOrderChange(EirOrderChangeData data);
        void onResult(BaseResultData data);
    }

    /**
     * EirChangePicPresenter sends the list to showPicList, an upload to showApplyPic, a deletion
     * to onResult and submitChange's reply to the inherited onSuccess.
     */
    interface EirChangePicView extends BaseView<BaseResultData> {
        void showPicList(EirChangePicListData data);
        void showApplyPic(EirChangeApplyPicData data);
        void onResult(BaseResultData data);
    }
}
