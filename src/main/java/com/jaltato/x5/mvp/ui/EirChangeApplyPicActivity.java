/*
 * Shows the images attached to one record, identified by the edaId extra, in a grid. When the
 * status_data extra is true, the user can also add images through a picker, remove them through a
 * select mode or a full-screen viewer, and submit the record. Each picked image is compressed and
 * uploaded in its own presenter call, and each image missing from keptImages is deleted in its own
 * deletePic call. Both batches share uploadTotal and uploadDone: a batch sets the total, the
 * presenter callbacks raise the done count, and the grid or list is refreshed only when the two
 * match. Leaving in upload mode sets result 257 for the caller.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.RecordPicAdapter;
import com.jaltato.x5.bean.ChangeImageBean;
import com.jaltato.x5.bean.ImageBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeApplyPicData;
import com.jaltato.x5.data.EirChangePicListData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.presenter2.EirChangePicPresenter;
import com.jaltato.x5.mvp.view.EirChangePicCallback;
import com.jaltato.x5.utils.ImageUtils;
import com.jaltato.x5.utils.LogUtil;
import com.jaltato.x5.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the grid adapter's item action listener and as the presenter callback, so every
 * network result reaches the screen through the callback methods below.
 */
public class EirChangeApplyPicActivity extends BaseActivity<EirChangePicPresenter> implements RecordPicAdapter.ItemActionListener, EirChangePicCallback {
    @BindView(R.id.pic_gridview)
    GridView picGridview;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    private RecordPicAdapter adapter;
    /**
     * Upper bound on images for the grid; it is passed to the adapter, and selectPictures uses it
     * to limit how many more the picker may return, e.g. 5 minus 3 existing leaves 2.
     */
    private static int maxPicCount = 5;
    /**
     * Images currently shown. onPicListLoaded and onRestoreInstanceState assign a new list object
     * here, so the adapter is given the list again through setImages after changes.
     */
    private List<ImageBean> imageList = new ArrayList<>();
    /**
     * Images that should remain after a removal; filled by deleteSelected or by the viewer result,
     * and copied into imageList once every delete callback of the batch has arrived.
     */
    private List<ImageBean> keptImages;
    /**
     * A missing extra leaves 0, in which case initEvents requests nothing.
     */
    private long edaId;
    /**
     * Nothing in this class changes it, so the viewer is always opened with is_delete false.
     */
    private boolean deleteEnabled = false;
    /**
     * Chooses the header title, the right icon, whether the next button and add cell appear, and
     * whether finish sets a result.
     */
    private boolean uploadMode = false;
    /**
     * Number of presenter callbacks expected for the current upload or delete batch; uploadDone
     * counts those received so far.
     */
    private int uploadTotal;
    private int uploadDone;

    @Override
    protected void initData() {
        super.initData();
        edaId = getIntent().getLongExtra("edaId", 0l);
        // EirChangeDetailActivity passes its canUploadCert value under this key.
        uploadMode = getIntent().getBooleanExtra("status_data", false);
    }

    /**
     * Copies the id as a string, plus the url and description. A null input gives an empty list.
     */
    private List<ImageBean> toImageBeans(List<ChangeImageBean> changeImageBeans) {
        if (changeImageBeans != null) {
            List<ImageBean> images = new ArrayList<>();
            for (int i = 0; i < changeImageBeans.size(); i++) {
                ImageBean imgBean = new ImageBean();
                imgBean.setRgiId(String.valueOf(changeImageBeans.get(i).getEdaiId()));
                imgBean.setRgiUrl(changeImageBeans.get(i).getEdaiUrl());
                imgBean.setRgiDesc(changeImageBeans.get(i).getEdaiDesc());
                images.add(imgBean);
            }
            return images;
        }
        return new ArrayList<>();
    }

    @Override
    protected String getHeaderTitle() {
        return uploadMode ? getResources().getString(R.string.upload_pic) : getResources().getString(R.string.look_upload_pic);
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getRightIconRes() {
        return uploadMode ? R.drawable.icon_delete_image : R.drawable.title_more;
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Outside upload mode the right button does nothing beyond the base class handling.
        if (uploadMode) {
            // Select mode is toggled only when there are images; an empty list gives a toast
            // instead.
            if (imageList != null && imageList.size() > 0) {
                if (adapter.isSelectMode()) {
                    exitSelectMode();
                } else {
                    enterSelectMode();
                }
            } else {
                ToastUtils.show(context, "无数据删除");
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_eir_change_apply_pic;
    }

    @Override
    protected void initViews() {
        presenter = new EirChangePicPresenter(this, this);
    }

    @Override
    protected void initEvents() {
        // Without a positive edaId no list is requested and the grid stays empty.
        if (edaId > 0) {
            showProgress();
            presenter.loadPicList(String.valueOf(edaId));
        }
    }

    @Override
    protected void loadData() {
        // The submit button and the adapter's add cell appear only in upload mode.
        nextBtn.setVisibility(uploadMode ? View.VISIBLE : View.GONE);
        adapter = new RecordPicAdapter(context, this, imageList, maxPicCount);
        adapter.setAddEnabled(uploadMode);
        picGridview.setAdapter(adapter);
        picGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any tap first leaves select mode and restores the submit button text and
                // background.
                exitSelectMode();
                // The position equal to the list size is the cell after the last image and opens
                // the picker; e.g. with 3 images, position 3 opens the picker and positions 0 to 2
                // open the viewer.
                if ((i == 0 && imageList == null) || (i == imageList.size())) {
                    selectPictures();
                } else {
                    Intent intent = new Intent(context, BigImageActivity.class);
                    intent.putExtra("index", i);
                    intent.putExtra("is_delete", deleteEnabled);
                    // The viewer gets the whole list and the tapped index, and it is expected to
                    // return the remaining list under the same image_url key with result code
                    // 0x1314.
                    intent.putExtra("image_url", (Serializable) imageList);
                    intent.putExtra("index_position", 0);
                    startActivityForResult(intent, 0x1314);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11100 is the request code used by selectPictures for the picker.
        if (data != null && resultCode == RESULT_OK && requestCode == 11100) {
            List<MediaBean> mediaBeans = (List<MediaBean>) data.getSerializableExtra("select_pic");
            if (mediaBeans != null && mediaBeans.size() > 0) {
                // An exception while compressing or starting an upload stops the loop, hides
                // progress and shows a toast; uploads that were already started still call back.
                try {
                    showProgress();
                    // Starts an upload batch: each onApplyPicLoaded or failure callback raises
                    // uploadDone, and progress is dismissed when it reaches this total.
                    uploadTotal = mediaBeans.size();
                    uploadDone = 0;
                    for (int i = 0; i < uploadTotal; i++) {
                        presenter.uploadPic(String.valueOf(edaId), ImageUtils.compressImage(mediaBeans.get(i).i()));
                    }
                } catch (Exception e) {
                    dismissProgress();
                    ToastUtils.show(context, "参数异常");
                }
            }
            // Rebinds the adapter to imageList right away; images added by the upload callbacks
            // are shown when the batch completes.
            adapter.setImages(imageList);
            adapter.notifyDataSetChanged();
        } else if (data != null && resultCode == 0x1314 && requestCode == 0x1314) {
            keptImages = (List<ImageBean>) data.getSerializableExtra("image_url");
            deleteRemovedRemote();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    /**
     * Opens the picker with the number of free slots, e.g. 2 images leave 3.
     */
    private void selectPictures() {
        Intent intent = new Intent(this, SelectPicWayActivity.class);
        intent.putExtra("select_pic_num", maxPicCount - (imageList == null ? 0 : imageList.size())); //单次最多选择照片张数
        startActivityForResult(intent, 11100);
    }

    /**
     * Keeps every image not flagged isLocalDelete and deletes the flagged ones on the server;
     * imageList itself changes only once the delete callbacks complete.
     */
    private void deleteSelected() {
        keptImages = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (!imageList.get(i).isLocalDelete()) {
                keptImages.add(imageList.get(i));
            }
        }
        deleteRemovedRemote();
    }

    @OnClick({R.id.next_btn})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                // In select mode the button confirms the removal; otherwise it submits the record,
                // which needs at least one image.
                if (adapter.isSelectMode()) {
                    deleteSelected();
                    exitSelectMode();
                } else {
                    if (imageList != null && imageList.size() > 0) {
                        showProgress();
                        // The result arrives in onApplySubmitted, which closes the screen.
                        presenter.submitChange(String.valueOf(edaId));
                    } else {
                        ToastUtils.show(context, "请上传1-5张图片");
                    }
                }
            default:
                break;
        }
    }

    private void enterSelectMode() {
        nextBtn.setBackgroundResource(R.drawable.del_button_bg);
        nextBtn.setText(R.string.ok_delete);
        adapter.setSelectMode(true);
        adapter.notifyDataSetChanged();
    }

    private void exitSelectMode() {
        nextBtn.setBackgroundResource(R.drawable.bottom_button_bg);
        nextBtn.setText(R.string.submit_apply);
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts one finished call of the current batch and redraws the grid.
     */
    private void countUploadDone() {
        uploadDone++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable throwable) {
        // The failure is counted only while the batch is unfinished, so errors never push
        // uploadDone past uploadTotal.
        if (uploadDone != uploadTotal) {
            countUploadDone();
        }
        handleError(throwable);
    }

    @Override
    public void onSuccessfulResponse() {
        super.onSuccessfulResponse();
        uploadDone++;
        if (uploadDone == uploadTotal) {
            dismissProgress();
            imageList.clear();
            imageList.addAll(keptImages);
            adapter.setImages(imageList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPicResult(BaseResultData baseResultData) {
        uploadDone++;
        if (uploadDone == uploadTotal) {
            dismissProgress();
            imageList.clear();
            imageList.addAll(keptImages);
            adapter.setImages(imageList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPicMessage(String message) {
        countUploadDone();
        if (uploadDone == uploadTotal) {
            dismissProgress();
        }
        ToastUtils.show(context, message == null ? "上传失败" : message);
    }

    @Override
    public void onPicStatus(String message) {
        dismissProgress();
        ToastUtils.show(context, (message == null || "".equals(message.trim())) ? getResources().getString(R.string.request_fail2) : message);
    }

    @Override
    public void onApplySubmitted(BaseResultData baseResultData) {
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.change_apply_success));
        finish();
    }

    @Override
    public void onSuccess(BaseResultData baseResultData) {
        if (uploadDone != uploadTotal) {
            countUploadDone();
        }
        showRequestError(baseResultData);
    }

    @Override
    public void onApplyPicLoaded(EirChangeApplyPicData data) {
        uploadDone++;
        if (data != null) {
            LogUtil.info("uploadPicSuccess:" + data.getEdaiUrl());
            ImageBean bean = new ImageBean();
            bean.setRgiId(String.valueOf(data.getEdaiId()));
            bean.setRgiDesc(data.getEdaiDesc());
            bean.setRgiUrl(data.getEdaiUrl());
            imageList.add(bean);
            if (uploadDone == uploadTotal) {
                dismissProgress();
                adapter.setImages(imageList);
                adapter.notifyDataSetChanged();
            }
            LogUtil.info("111111: size"+imageList.size());
        }
    }

    @Override
    public void onPicListLoaded(EirChangePicListData data) {
        dismissProgress();
        if (data != null) {
            // This replaces the list object itself, and toImageBeans returns an empty list for null
            // data.
            imageList = toImageBeans(data.getData());
            adapter.setImages(imageList);
            adapter.setSelectMode(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoginChanged(LoginData loginData) {
        super.onLoginChanged(loginData);
    }

    @Override
    public void onLogout() {
        // finish still sets result 257 when in upload mode.
        super.onLogout();
        finish();
    }

    // Removes on the server every image that is not in keptImages
    private void deleteRemovedRemote() {
        if (imageList != null) {
            // The batch size is the number of removed images, e.g. 5 shown and 3 kept gives 2
            // expected callbacks.
            uploadTotal = imageList.size() - (keptImages == null ? 0 : keptImages.size());
            uploadDone = 0;
            if (keptImages != null && keptImages.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    int j = 0;
                    for (; j < keptImages.size(); j++) {
                        // Matching is by URL; an image whose URL appears nowhere in keptImages is
                        // deleted by its id.
                        if (imageList.get(i).getRgiUrl().equals(keptImages.get(j).getRgiUrl())) {
                            break;
                        }
                    }
                    // j reaching the end means that no kept entry matched.
                    if (j >= keptImages.size()) {
                        showProgress();
                        presenter.deletePic(String.valueOf(imageList.get(i).getRgiId()));
                    }
                }
            } else {
                // With nothing kept, every shown image is deleted.
                for (int i = 0; i < imageList.size(); i++) {
                    showProgress();
                    presenter.deletePic(String.valueOf(imageList.get(i).getRgiId()));
                }
            }
        }
    }

    @Override
    public void finish() {
        if (uploadMode) {
            // EirChangeDetailActivity reacts to result 257 by setting the same result and
            // finishing.
            setResult(257);
        }
        super.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys differ from the intent extras; onRestoreInstanceState reads back the same
        // three keys.
        outState.putLong("edaId", edaId);
        outState.putBoolean("isUploadPic", uploadMode);
        outState.putSerializable("dataList", (Serializable) imageList);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        edaId = savedInstanceState.getLong("edaId");
        uploadMode = savedInstanceState.getBoolean("isUploadPic");
        // Assigns the saved list to imageList as a new object.
        imageList = (List<ImageBean>) savedInstanceState.getSerializable("dataList");
    }
}
