/*
 * Runs the three order-certification network calls through RetrofitFactory and hands each outcome
 * to a BaseView.OrderCertificationView. Each method builds an Rx call that runs on Schedulers.io
 * and delivers on the Android main thread. Calling subscribe starts the request at once, and the
 * returned Subscription is only a handle for cancelling it. Successes go to a view method chosen
 * per call and failures go to onError. Every callback reads the view field at delivery time and
 * drops the result if it is null, so a response that arrives after the view is gone does nothing.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.OrderCertificationInfoData;
import com.jaltato.x5.data.UserCertificationPicData;
import com.jaltato.x5.request.UserCertificationParams;
import com.jaltato.x5.utils.UserSession;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Extends the presenter-package BasePresenter typed to OrderCertificationView, and the view field
 * assigned in the constructor belongs to that base class.
 */
public class UserCertificationModel extends BasePresenter<BaseView.OrderCertificationView> {
    public UserCertificationModel(BaseView.OrderCertificationView view) {
        this.view = view;
    }

    /**
     * Sends the UserSession user id as a string via String.valueOf, the given orderId and the
     * fixed string "object", then passes the decoded OrderCertificationInfoData to
     * showCertificationInfo.
     */
    public Subscription loadOrderCertificationInfo(String orderId) {

        return RetrofitFactory.createApi().queryOrderCertificationInfo(String.valueOf(UserSession.getUserId()), orderId, "object").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<OrderCertificationInfoData>() {
                                                                         @Override
                                                                         public void call(OrderCertificationInfoData data) {
                                                                             // View is re-read when the main thread delivers the
                                                                             // result, because it may have been cleared while the
                                                                             // request was in flight.
                                                                             if (view != null) {
                                                                                 view.showCertificationInfo(data);
                                                                             }
                                                                         }
                                                                     }, new Action1<Throwable>() {
                                                                         @Override
                                                                         public void call(Throwable throwable) {
                                                                             if (view != null) {
                                                                                 view.onError(throwable);
                                                                             }
                                                                         }
                                                                     }
                );
    }

    /**
     * Uploads the image at path as a multipart form, with type sent as the position field, and
     * passes the UserCertificationPicData reply to showCertificationPic.
     */
    public Subscription uploadCertificationPic(String type,String path) {
        File file = new File(path);
        // Declares the content type as image/jpg whatever format the file at path really has; the
        // same requestFile is wrapped twice below.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

        // Puts the file under the form field "file" with its bare name, then adds the session user
        // id as userId, the type argument as position and a fixed value for type.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .addFormDataPart("userId",String.valueOf(UserSession.getUserId()))
                .addFormDataPart("position",type)
                .addFormDataPart("type","102901")
                .build();
        // Hands the built form to createApiWithBody, while the API method itself gets a part whose
        // field name is the file's full path and whose content is the same requestFile.
        return RetrofitFactory.createApiWithBody(body).uploadCertificationPic(
                MultipartBody.Part.createFormData(file.getPath(), file.getName(), requestFile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserCertificationPicData>() {
                               @Override
                               public void call(UserCertificationPicData data) {
                                   if (view != null) {
                                       view.showCertificationPic(data);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (view != null) {
                                    view.onError(throwable);
                                }
                            }
                        });
    }

    /**
     * Unlike the two calls above, takes the user id from the caller instead of UserSession, packs
     * all four strings into UserCertificationParams and passes the BaseResultData reply to
     * onResult.
     */
    public Subscription submitCertification(String userId, String orderCode,String photos1,String photos2) {

        return RetrofitFactory.createApi().submitUserCertification(new UserCertificationParams(userId, orderCode,photos1,photos2)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResultData>() {
                                                                         @Override
                                                                         public void call(BaseResultData data) {
                                                                             if (view != null) {
                                                                                 view.onResult(data);
                                                                             }
                                                                         }
                                                                     }, new Action1<Throwable>() {
                                                                         @Override
                                                                         public void call(Throwable throwable) {
                                                                             if (view != null) {
                                                                                 view.onError(throwable);
                                                                             }
                                                                         }
                                                                     }
                );
    }
}
