/*
 * Manages the pictures of one order record. It loads the record, uploads a picture as multipart
 * form data and removes a picture by its own id. Each request runs on the IO scheduler and answers
 * on the Android main thread through its own UserRecordPicView callback, so load, upload and
 * removal replies stay apart. Failures are not logged and go straight to onError. The upload is
 * built like EirChangePicPresenter.uploadChangePic and differs only in endpoint and reply type.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.OrderRecordData;
import com.jaltato.x5.data.UserRecordPicData;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserRecordPresenter extends BasePresenter<BaseView.UserRecordPicView>{

    public UserRecordPresenter(BaseView.UserRecordPicView view){
        this.view = view;
    }

    /**
     * Loads the pictures of the record. The reply goes to showOrderRecord.
     */
    public Subscription  loadOrderRecord (final String rcpgId){
        // The fixed "object" literal is passed beside rcpgId. The reply is an OrderRecordData, not
        // the OrderRecordBean that OrderRecordPresenter receives.
        return RetrofitFactory.createApi().getOrderRecord(rcpgId,"object")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderRecordData>() {
                               @Override
                               public void call(OrderRecordData orderRecordData) {
                                   if (view != null) {
                                       view.showOrderRecord(orderRecordData);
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
     * The path is not checked: a null path throws NullPointerException at new File, and a missing
     * file is not detected before the request is built.
     */
    public Subscription uploadRecordPic(final String rcpgId,String path) {
        File file = new File(path);
        // image/jpg is declared whatever the file's extension, so a .png path is still labelled as
        // JPEG.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .build();
        // The form field name is the full path and the filename the bare name, so /sdcard/r.jpg is
        // sent under field "/sdcard/r.jpg" with filename "r.jpg".
        return RetrofitFactory.createApiWithBody(requestBody).uploadRecordPic(rcpgId,MultipartBody.Part.createFormData(file.getPath(), file.getName(), requestFile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserRecordPicData>() {
                               @Override
                               public void call(UserRecordPicData data) {
                                   // The upload reply goes to showRecordPic; no request in this
                                   // presenter calls onSuccess.
                                   if (view != null) {
                                       view.showRecordPic(data);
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
                        })
                ;
    }

 /**
  * Deletes one picture of the record. The result goes to onResult, kept apart from the upload reply
  * in showRecordPic.
  */
 public Subscription removeRecordPic(final String rgiId) {
        // Takes only rgiId, not the rcpgId that the other two methods use.
        return RetrofitFactory.createApi().removeRecordPic(rgiId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResultData>() {
                               @Override
                               public void call(BaseResultData orderRecordData) {
                                   if (view != null) {
                                       view.onResult(orderRecordData);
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
}
