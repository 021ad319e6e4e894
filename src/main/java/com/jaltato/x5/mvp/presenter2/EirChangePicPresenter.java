/*
 * Lists, uploads and deletes the pictures of an Eir change application and submits it, through the
 * presenter-package EirChangePicPresenter as model with this class as its EirChangePicView. Each
 * public method starts one model call and adds it to the shared subscription set. The model
 * reports back through showApplyPic, showPicList, onSuccess and onResult, and each sends a
 * non-blank error to the callback's onSuccess and otherwise calls a callback method of its own.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeApplyPicData;
import com.jaltato.x5.data.EirChangePicListData;
import com.jaltato.x5.mvp.presenter.BaseView;
import com.jaltato.x5.mvp.view.EirChangePicCallback;
import com.jaltato.x5.utils.StringUtils;

public class EirChangePicPresenter extends BasePresenter<EirChangePicCallback, com.jaltato.x5.mvp.presenter.EirChangePicPresenter> implements BaseView.EirChangePicView {
    public EirChangePicPresenter(EirChangePicCallback view, Context context) {
        super(view, context);
        model = new com.jaltato.x5.mvp.presenter.EirChangePicPresenter(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    /**
     * A null or blank-error result reaches onApplySubmitted. A non-blank error goes to onSuccess.
     */
    @Override
    public void onSuccess(BaseResultData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onApplySubmitted(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onApplySubmitted(null);
        }

    }
    @Override
    public void showApplyPic(EirChangeApplyPicData applyPicData) {
        if (applyPicData != null) {
            if (StringUtils.isBlank(applyPicData.getError())) {
                view.onApplyPicLoaded(applyPicData);
            } else {
                view.onSuccess(applyPicData);
            }
        } else {
            view.onPicMessage(null);
        }
    }

    @Override
    public void showPicList(EirChangePicListData picListData) {
        if (picListData != null) {
            if (StringUtils.isBlank(picListData.getError())) {
                view.onPicListLoaded(picListData);
            } else {
                view.onSuccess(picListData);
            }
        } else {
            view.onPicStatus(null);
        }
    }

    /**
     * Repeated loads are added side by side rather than replaced, so an earlier list response can
     * still reach the callback after a newer one.
     */
    public void loadPicList(String edaId) {
        addSubscription(model.loadChangePicList(edaId));
    }

    /**
     * Passes edaId and the local file path through to the model unchanged.
     */
    public void uploadPic(String edaId, String path) {
        addSubscription(model.uploadChangePic(edaId, path));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }

    @Override
    public void onResult(BaseResultData data) {
        if (data != null) {
            if (StringUtils.isBlank(data.getError())) {
                view.onPicResult(data);
            } else {
                view.onSuccess(data);
            }
        } else {
            view.onPicResult(null);
        }
    }

    /**
     * Passes edaiId through to the model unchanged.
     */
    public void deletePic(String edaiId) {
        addSubscription(model.deleteChangePic(edaiId));
    }

    /**
     * Submits the application once its pictures are uploaded.
     */
    public void submitChange(String edaId) {
        addSubscription(model.submitChange(edaId));
    }
}
