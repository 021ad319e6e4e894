/*
 * Drives the picture step of a change application. It lists the pictures already attached, uploads
 * a new one as multipart form data, deletes one and submits the application. Each request is built
 * from RetrofitFactory, runs on the IO scheduler and is answered on the Android main thread
 * through a different EirChangePicView callback, so the screen knows which request replied. No
 * failure is logged here; each Throwable goes straight to onError.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeApplyPicData;
import com.jaltato.x5.data.EirChangePicListData;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EirChangePicPresenter extends BasePresenter<BaseView.EirChangePicView>{

    public EirChangePicPresenter(BaseView.EirChangePicView view){
        this.view = view;
    }

    public Subscription loadChangePicList(String edaId){
        // Loads the picture list of the application. The reply goes to showPicList.
        return RetrofitFactory.createApi().getChangePicList(edaId,"object")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EirChangePicListData>() {
                               @Override
                               public void call(EirChangePicListData data) {
                                   if (view != null) {
                                       view.showPicList(data);
                                   }

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                                // No stack trace is printed here, unlike EirChangeDetailPresenter,
                                // so the Throwable reaches only the view.
                                if (view != null) {
                                    view.onError(throwable);
                                }

                            }
                        });
    }

    /**
     * new File never checks that the path exists, so a missing file is not detected in this
     * method. A null path throws NullPointerException here, before any request starts.
     */
    public Subscription uploadChangePic(final String edaId,String path){
        File file = new File(path);
        // The image/jpg content type is declared whatever the file's extension. OkHttp reads the
        // file's bytes when the request is written, not here.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        // Wraps the same file part in a one-part form body that goes to createApiWithBody. The
        // endpoint call below also receives the file as its own part.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .build();
        // The part's form field name is the file's full path and its filename the bare name: path
        // /sdcard/a.jpg gives field "/sdcard/a.jpg" and filename "a.jpg".
        return RetrofitFactory.createApiWithBody(requestBody).uploadChangePic(edaId,MultipartBody.Part.createFormData(file.getPath(), file.getName(), requestFile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EirChangeApplyPicData>() {
                               @Override
                               public void call(EirChangeApplyPicData data) {
                                   // The upload reply goes to showApplyPic, keeping it apart from
                                   // the onSuccess reply of submitChange.
                                   if (view != null) {
                                       view.showApplyPic(data);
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

    public Subscription deleteChangePic(final String edaiId){
        // The delete reply goes to onResult.
        return RetrofitFactory.createApi().deleteChangePic(edaiId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResultData>() {
                               @Override
                               public void call(BaseResultData body) {
                                   if (view != null) {
                                       view.onResult(body);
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

    public Subscription  submitChange(String edaId){
        // Unlike deleteChangePic, this reply goes to onSuccess. The view tells the submission from
        // a removal by the callback used, since both payloads are BaseResultData.
        return RetrofitFactory.createApi().submitChange(edaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResultData>() {
                               @Override
                               public void call(BaseResultData data) {
                                   // Reached only for an emitted reply; the view still has to read
                                   // the BaseResultData to learn whether the submission was
                                   // accepted.
                                   if (view != null) {
                                        view.onSuccess(data);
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
