/*
 * Declares the app's HTTP API as a Retrofit interface whose calls return RxJava Observables.
 * Nothing is sent until a caller subscribes; the body is then parsed into the declared reply type
 * and emitted once, while network failures and non-2xx statuses arrive as errors. Presenters such
 * as CompanyPresenter and CompanyView subscribe on an io thread and observe on the main thread.
 * Paths have no leading slash, so Retrofit resolves them under the "api/" segment of the base URL;
 * a leading slash would drop that segment. Arguments go out as given, and Retrofit leaves null
 * query and field values out of the request.
 */
package com.jaltato.x5.api;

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
import com.jaltato.x5.data.OrderCodeData;
import com.jaltato.x5.data.OrderRecordData;
import com.jaltato.x5.data.OrderRecordListData;
import com.jaltato.x5.data.RegisterData;
import com.jaltato.x5.data.RepApplyInfoData;
import com.jaltato.x5.data.SmsRegData;
import com.jaltato.x5.data.TrustCodeData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.data.UserCertificationPicData;
import com.jaltato.x5.data.UserRecordPicData;
import com.jaltato.x5.data.VersionData;
import com.jaltato.x5.data.WharfListData;
import com.jaltato.x5.request.AlertPwdParams;
import com.jaltato.x5.request.ApplyCstDelParams;
import com.jaltato.x5.request.ChangeCntrParams;
import com.jaltato.x5.request.CntrNoParams;
import com.jaltato.x5.request.EirChangeApplyInfoParams;
import com.jaltato.x5.request.OrderRecordInfoParams;
import com.jaltato.x5.request.PutSmsAlertPwdParams;
import com.jaltato.x5.request.PutSmsParams;
import com.jaltato.x5.request.RegisterParams;
import com.jaltato.x5.request.SealNoParams;
import com.jaltato.x5.request.SendSmsParams;
import com.jaltato.x5.request.UserBaseInfoParams;
import com.jaltato.x5.request.UserCertificationParams;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The server's endpoints. Paths are relative to ServerUrls.getEirApiUrl(), except getAutoToken,
 * which is called on ServerUrls.getAuthServerUrl(). The Authorization header is added by the
 * clients RetrofitFactory builds, never here. Upload methods are called through
 * RetrofitFactory.createApiWithBody, which replaces the multipart body with the caller's form.
 */
public interface ApiService {

    /*********************************** 授权 ***********************************/

    /**
     * OAuth token. grant_type "password" takes an account and password, "sms_code" a phone number
     * and the SMS code. Form fields only: the auth-server client has no request-body converter.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<AutoTokenData> getAutoToken(@Field("version") String version,
                                           @Field("username") String username,
                                           @Field("password") String password,
                                           @Field("grant_type") String grantType);

    /*********************************** 短信与账号 ***********************************/

    @POST("sms/login")
    Observable<BaseResultData> sendLoginSms(@Body SendSmsParams params);

    /**
     * Sends the same SendSmsParams body as the login SMS, but the reply is parsed as SmsRegData
     * rather than BaseResultData.
     */
    @POST("sms/register")
    Observable<SmsRegData> sendRegisterSms(@Body SendSmsParams params);

    /**
     * PutSmsParams is the same body type that verifySms sends to user/phone; here only the common
     * result comes back.
     */
    @POST("sms/register/verify")
    Observable<BaseResultData> verifyRegisterSms(@Body PutSmsParams params);

    /**
     * @param notice "true" or "false": whether the user accepts notices
     */
    @POST("user/register")
    Observable<RegisterData> register(@Body RegisterParams params, @Query("notice") String notice);

    /**
     * Reuses SendSmsParams and the SmsRegData reply of sendRegisterSms; only the path differs.
     */
    @POST("sms/password")
    Observable<SmsRegData> sendAlertPwdSms(@Body SendSmsParams params);

    /**
     * Its body type, PutSmsAlertPwdParams, is separate from the PutSmsParams of the register
     * verification, so the two cannot be swapped.
     */
    @POST("sms/password/verify")
    Observable<BaseResultData> verifyAlertPwdSms(@Body PutSmsAlertPwdParams params);

    /**
     * AlertPwdParams goes as the request body through the client's converter; the reply carries
     * only the common result fields.
     */
    @POST("user/password")
    Observable<BaseResultData> alterPassword(@Body AlertPwdParams params);

    /**
     * Same SendSmsParams body as the other SMS calls, with a BaseResultData reply like
     * sendLoginSms.
     */
    @POST("sms/phone")
    Observable<BaseResultData> sendSms(@Body SendSmsParams params);

    /**
     * Changes the phone number of the user.
     */
    @POST("user/phone")
    Observable<BaseResultData> verifySms(@Query("userId") String userId, @Body PutSmsParams params);

    /*********************************** 用户中心 ***********************************/

    @GET("user/center")
    Observable<UserCenterData> getUserCenter();

    /**
     * userId travels in the query string while the profile goes in the JSON body. A null userId is
     * left out of the URL rather than sent empty.
     */
    @POST("user/info")
    Observable<BaseResultData> updateUserBaseInfo(@Query("userId") String userId, @Body UserBaseInfoParams params);

    /**
     * Saves the common vehicle (truck number) of the user.
     */
    @FormUrlEncoded
    @POST("user/vehicle")
    Observable<BaseResultData> saveCommonVehicle(@Field("userId") String userId, @Field("truckNo") String truckNo);

    /**
     * GET with three query values. Any value that is null is dropped from the URL, so the server
     * sees it as absent rather than blank.
     */
    @GET("user/certification")
    Observable<OrderCertificationInfoData> queryOrderCertificationInfo(@Query("userId") String userId,
                                                                       @Query("certType") String certType,
                                                                       @Query("format") String format);

    /**
     * The form sent holds file, userId, position and type.
     */
    @Multipart
    @POST("user/certification/pics")
    Observable<UserCertificationPicData> uploadCertificationPic(@Part MultipartBody.Part file);

    /**
     * Unlike updateUserBaseInfo, no userId goes in the query; the whole submission is the
     * UserCertificationParams body.
     */
    @POST("user/certification/submit")
    Observable<BaseResultData> submitUserCertification(@Body UserCertificationParams params);

    /*********************************** 挂靠公司 ***********************************/

    @GET("companies/search")
    Observable<CompanyNameData> findCompany(@Query("code") String code, @Query("type") String type);

    /**
     * Form-encoded, so the three values need no body converter. CompanyPresenter.submitCompany
     * calls it and passes the reply to the view's onResult.
     */
    @FormUrlEncoded
    @POST("companies/join")
    Observable<BaseResultData> joinCompany(@Field("cstId") String cstId,
                                           @Field("pstnTp") String pstnTp,
                                           @Field("roleCode") String roleCode);

    /**
     * Sends a JSON body, unlike joinCompany's form fields, so it depends on the client's request
     * converter.
     */
    @POST("companies/join/cancel")
    Observable<BaseResultData> cancelJoinCompany(@Body ApplyCstDelParams params);

    /*********************************** 新闻 ***********************************/

    @GET("news/list")
    Observable<NewPagerData> getNewsList(@Query("pageSize") String pageSize,
                                         @Query("pageIndex") String pageIndex,
                                         @Query("categoryId") String categoryId,
                                         @Query("published") String published,
                                         @Query("desc") String desc,
                                         @Query("orderBy") String orderBy);

    /**
     * Takes a single query value; the reply is parsed as NewsDetailData.
     */
    @GET("news/detail")
    Observable<NewsDetailData> getNewsDetail(@Query("newsId") String newsId);

    /*********************************** EIR单据 ***********************************/

    @GET("eir/orders")
    Observable<MyEirData> getMyEirList(@Query("type") String type,
                                       @Query("pageSize") String pageSize,
                                       @Query("pageIndex") String pageIndex,
                                       @Query("orderBy") String orderBy,
                                       @Query("desc") String desc,
                                       @Query("status") String status,
                                       @Query("search") String search);

    /**
     * Looks an order up by receiptId, the same key that getOrderCode, getCaseStatus and the order
     * updates take.
     */
    @GET("eir/orders/detail")
    Observable<MyEirOrderDetailData> getEirOrderDetail(@Query("receiptId") String receiptId);

    /**
     * The reply's value is read through OrderCodeData.getKey and is null if the server omits it.
     */
    @GET("eir/orders/code")
    Observable<OrderCodeData> getOrderCode(@Query("receiptId") String receiptId);

    /**
     * Accepts ("300100901") or refuses ("300100902") an order.
     */
    @FormUrlEncoded
    @POST("eir/orders/status")
    Observable<BaseResultData> updateEirStatus(@Field("receiptId") String receiptId, @Field("statusCode") String statusCode);

    /**
     * receiptId and inspectType both go into the query string, and a null one is omitted there.
     */
    @GET("eir/orders/case-status")
    Observable<CaseStatusData> getCaseStatus(@Query("receiptId") String receiptId, @Query("inspectType") String inspectType);

    /**
     * Submits the container inspection with its signature (a Base64 data URI).
     */
    @FormUrlEncoded
    @POST("eir/orders/inspect")
    Observable<BaseResultData> submitInspection(@Field("receiptId") String receiptId,
                                                @Field("cntrNo") String cntrNo,
                                                @Field("remark") String remark,
                                                @Field("statusCode") String statusCode,
                                                @Field("type") String type,
                                                @Field("signature") String signature);

    /**
     * Confirms pick-up or return with container number, seal number and signature.
     */
    @FormUrlEncoded
    @POST("eir/orders/confirm")
    Observable<BaseResultData> confirmEir(@Field("receiptId") String receiptId,
                                          @Field("cntrNo") String cntrNo,
                                          @Field("sealNo") String sealNo,
                                          @Field("remark") String remark,
                                          @Field("statusCode") String statusCode,
                                          @Field("type") String type,
                                          @Field("signature") String signature);

    /**
     * receiptId is a query value, while the new seal number travels in the SealNoParams JSON body.
     */
    @POST("eir/orders/seal-no")
    Observable<BaseResultData> updateSealNo(@Query("receiptId") String receiptId, @Body SealNoParams params);

    /**
     * Same shape as updateSealNo, with the container number in a CntrNoParams body.
     */
    @POST("eir/orders/cntr-no")
    Observable<BaseResultData> updateCntrNo(@Query("receiptId") String receiptId, @Body CntrNoParams params);

    /*********************************** 大件箱 ***********************************/

    @GET("suitcase/orders")
    Observable<LargeSuitCaseData> getLargeSuitCases(@Query("type") String type,
                                                    @Query("pageSize") String pageSize,
                                                    @Query("pageIndex") String pageIndex,
                                                    @Query("orderBy") String orderBy,
                                                    @Query("desc") String desc,
                                                    @Query("status") String status);

    /**
     * Accepts ("300100901") or refuses ("300100902") a large-suitcase order.
     */
    @FormUrlEncoded
    @POST("suitcase/orders/status")
    Observable<BaseResultData> updateSuitCaseStatus(@Field("id") String id, @Field("statusCode") String statusCode);

    /*********************************** 操作记录 ***********************************/

    @GET("records")
    Observable<OrderRecordListData> getOrderRecords(@Query("receiptId") String receiptId,
                                                    @Query("offset") String offset,
                                                    @Query("format") String format,
                                                    @Query("userId") String userId);

    /**
     * Creates a record of the order.
     */
    @POST("records/create")
    Observable<OrderRecordBean> createOrderRecordInfo(@Query("receiptId") String receiptId, @Body OrderRecordInfoParams params);

    /**
     * Keyed by rcpgId, where createOrderRecordInfo takes receiptId. Both send the same
     * OrderRecordInfoParams body and reply with an OrderRecordBean rather than a BaseResultData.
     */
    @POST("records/update")
    Observable<OrderRecordBean> updateOrderRecordInfo(@Query("rcpgId") String rcpgId, @Body OrderRecordInfoParams params);

    /**
     * Deletes a record.
     */
    @FormUrlEncoded
    @POST("records/delete")
    Observable<BaseResultData> deleteOrderRecord(@Field("rcpgId") String rcpgId);

    /**
     * Signs a record; the signature is a Base64 data URI.
     */
    @FormUrlEncoded
    @POST("records/sign")
    Observable<BaseResultData> signOrderRecord(@Field("rcpgId") String rcpgId, @Field("signature") String signature);

    /**
     * The reply, OrderRecordData, lists the record's images as ImageBean entries.
     */
    @GET("records/pics")
    Observable<OrderRecordData> getOrderRecord(@Query("rcpgId") String rcpgId, @Query("format") String format);

    @Multipart
    @POST("records/pics/upload")
    Observable<UserRecordPicData> uploadRecordPic(@Query("rcpgId") String rcpgId, @Part MultipartBody.Part file);

    /**
     * Deletes one picture of a record.
     */
    @FormUrlEncoded
    @POST("records/pics/delete")
    Observable<BaseResultData> removeRecordPic(@Field("rgiId") String rgiId);

    /*********************************** 换箱申请 ***********************************/

    @GET("rep-apply/companies")
    Observable<CompanyNameData> getCompanyNames(@Query("type") String type,
                                                @Query("receiptId") String receiptId,
                                                @Query("format") String format);

    /**
     * Takes no parameters; the reply lists the reasons as ChangeCntrReasonNameBean entries.
     */
    @GET("rep-apply/reasons")
    Observable<ChangeCntrReasonNameData> getChangeCntrReasonNames();

    /**
     * trustId and format go into the query string; the reply lists DepotNameBean entries.
     */
    @GET("rep-apply/depots")
    Observable<DepotNameData> getDepotNames(@Query("trustId") String trustId, @Query("format") String format);

    /**
     * The whole application goes in the ChangeCntrParams JSON body; nothing is put in the URL.
     */
    @POST("rep-apply/submit")
    Observable<BaseResultData> submitChangeCntr(@Body ChangeCntrParams params);

    /**
     * drRepId is the same key that withdrawRepApply takes.
     */
    @GET("rep-apply/detail")
    Observable<RepApplyInfoData> getRepApplyInfo(@Query("drRepId") String drRepId);

    @FormUrlEncoded
    @POST("rep-apply/withdraw")
    Observable<BaseResultData> withdrawRepApply(@Field("drRepId") String drRepId);

    /*********************************** EIR换单申请 ***********************************/

    @GET("eir-change/list")
    Observable<EirOrderChangeData> getEirOrderChanges(@Query("pageSize") String pageSize,
                                                      @Query("pageIndex") String pageIndex,
                                                      @Query("status") String status,
                                                      @Query("search") String search);

    /**
     * format is passed on unchanged; the reply is parsed as WharfListData.
     */
    @GET("eir-change/wharfs")
    Observable<WharfListData> getWharfList(@Query("format") String format);

    /**
     * Replies with EirChangeDetailData, the type that submitEirChangeApply and getEirChangeDetail
     * also return, so one detail class serves all three calls. A null truckNo or wharfCode is left
     * out of the query.
     */
    @GET("eir-change/query")
    Observable<EirChangeDetailData> queryChangeDetail(@Query("cntrNo") String cntrNo,
                                                      @Query("wharfCode") String wharfCode,
                                                      @Query("truckNo") String truckNo);

    /**
     * format is the only query value; the reply is parsed as TrustCodeData.
     */
    @GET("eir-change/trust-codes")
    Observable<TrustCodeData> getTrustCode(@Query("format") String format);

    /**
     * Posts the EirChangeApplyInfoParams body and gets the application back as EirChangeDetailData
     * rather than a bare result.
     */
    @POST("eir-change/apply")
    Observable<EirChangeDetailData> submitEirChangeApply(@Body EirChangeApplyInfoParams params);

    /**
     * Looked up by edaId, the key that the picture calls, submitChange and cancelChange also take.
     */
    @GET("eir-change/detail")
    Observable<EirChangeDetailData> getEirChangeDetail(@Query("edaId") String edaId);

    /**
     * edaId and format go into the query; the reply is parsed as EirChangePicListData.
     */
    @GET("eir-change/pics")
    Observable<EirChangePicListData> getChangePicList(@Query("edaId") String edaId, @Query("format") String format);

    /**
     * Same pattern as uploadRecordPic: edaId goes in the query, and the declared file part keeps
     * the multipart method valid.
     */
    @Multipart
    @POST("eir-change/pics/upload")
    Observable<EirChangeApplyPicData> uploadChangePic(@Query("edaId") String edaId, @Part MultipartBody.Part file);

    /**
     * Deletes one picture of an application (the callers pass the picture id).
     */
    @FormUrlEncoded
    @POST("eir-change/pics/delete")
    Observable<BaseResultData> deleteChangePic(@Field("edaiId") String edaiId);

    /**
     * Submits the application once its pictures are uploaded (the callers pass the edaId).
     */
    @FormUrlEncoded
    @POST("eir-change/submit")
    Observable<BaseResultData> submitChange(@Field("edaId") String edaId);

    /**
     * Closes an application.
     */
    @FormUrlEncoded
    @POST("eir-change/close")
    Observable<BaseResultData> cancelChange(@Field("edaId") String edaId);

    /*********************************** 版本 ***********************************/

    @GET("app/version")
    Observable<VersionData> checkVersion(@Query("os") String os, @Query("versionCode") String versionCode);
}
