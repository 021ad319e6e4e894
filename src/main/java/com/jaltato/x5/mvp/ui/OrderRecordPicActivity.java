/*
 * Manages the pictures of one order record: it loads them, uploads new ones, deletes them, and
 * moves on to the signing screen. The record comes from the "data" extra. initEvents loads its
 * pictures into picList, which the grid adapter shows. Uploads and deletes send one request per
 * picture. Both kinds of batch share uploadTotal and uploadedCount, and each callback adds one to
 * the count. When the count reaches the total, the progress dialog closes and the grid is redrawn.
 * A delete batch needs remainingPics to be set first, because finishing the batch replaces picList
 * with it.
 */
package com.jaltato.x5.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.RecordPicAdapter;
import com.jaltato.x5.bean.ImageBean;
import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.OrderRecordData;
import com.jaltato.x5.data.UserRecordPicData;
import com.jaltato.x5.mvp.presenter2.OrderRecordPresenter2;
import com.jaltato.x5.mvp.view.RecordPicCallback;
import com.jaltato.x5.utils.ImageUtils;
import com.jaltato.x5.utils.LogUtil;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.widget.NoScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderRecordPicActivity extends BaseActivity<OrderRecordPresenter2> implements RecordPicAdapter.ItemActionListener, RecordPicCallback {

    /**
     * Caps the grid in the adapter and sets the picker quota. For example, with 7 pictures the
     * picker may select 13 more.
     */
    private static int maxPicCount = 20;
    /**
     * Counters for the batch in progress. Each upload or delete batch resets them before sending
     * its first request.
     */
    private int uploadTotal, uploadedCount;
    private RecordPicAdapter picAdapter;
    private OrderRecordBean record;
    private List<ImageBean> picList = new ArrayList<>();
    /**
     * Sent to the picture viewer as "is_delete". Nothing in this class changes it.
     */
    private boolean deletable = true;
    /**
     * The pictures to keep after a delete batch. It stays null until the viewer returns or the
     * button deletes selected pictures.
     */
    private List<ImageBean> remainingPics;

    @BindView(R.id.pic_gridview)
    NoScrollGridView picGridview;
    @BindView(R.id.next_btn)
    TextView nextBtn;

    /**
     * A failed response still counts toward an unfinished batch. When no batch is running, both
     * counters are equal and nothing is counted.
     */
    @Override
    public void onSuccess(BaseResultData data) {

        if (uploadedCount != uploadTotal)
            onUploadProgress();
        showRequestError(data);
        return;
    }

    @Override
    public void onError(Throwable e) {

        if (uploadedCount != uploadTotal)
            onUploadProgress();
        handleError(e);
        return;
    }

    @Override
    protected void initData() {
        super.initData();
        record = (OrderRecordBean) getIntent().getSerializableExtra("data");
    }

    /**
     * Counts the request as done and closes the progress dialog once the last one of the batch has
     * come back. Only a null message gets the fallback text, while a blank one is shown as it is.
     */
    @Override
    public void onMessage(String message) {

        onUploadProgress();
        if (uploadedCount == uploadTotal)
            dismissProgress();
        ToastUtils.show(context, message == null ? "上传失败" : message);
    }

    /**
     * Counts one finished request. After the last one, the grid shows remainingPics in place of
     * the old list.
     */
    @Override
    public void onResult(BaseResultData data) {

        uploadedCount++;
        if (uploadedCount == uploadTotal) {

            dismissProgress();
            picList.clear();
            picList.addAll(remainingPics);
            picAdapter.setImages(picList);
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the progress dialog and shows the message, with a fallback for null or blank text.
     * The batch counters are not touched.
     */
    @Override
    public void onStatus(String message) {
        dismissProgress();
        message = message == null || "".equals(message.trim()) ? getResources().getString(R.string.request_fail2) : message;
        ToastUtils.show(context, message);
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string.record_tip);
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.icon_delete_image;
    }

    /**
     * enterSelectMode and exitSelectMode here switch the adapter's select mode on
     * and off. The button toggles between the two.
     */
    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Select mode is offered only when there is at least one picture to pick.
        if (picList != null && picList.size() > 0) {
            if (picAdapter.isSelectMode())
                exitSelectMode();
            else
                enterSelectMode();
        } else
            ToastUtils.show(context, "无数据删除");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_record_pic;
    }

    @Override
    protected void initViews() {
        presenter = new OrderRecordPresenter2(this, this);
    }

    /**
     * Loads only when there is a record. The answer arrives in onRecordLoaded.
     */
    @Override
    protected void initEvents() {
        if (record != null) {
            showProgress();
            presenter.loadOrderRecord(String.valueOf(record.getRcpgId()));
        }
    }

    @Override
    protected void loadData() {

        // The adapter receives picList and the cap of 20 pictures.
        picAdapter = new RecordPicAdapter(context, this, picList, maxPicCount);
        picGridview.setAdapter(picAdapter);
        picGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any tap first leaves select mode.
                exitSelectMode();
                // A position equal to the list size is the cell after the last picture, and it
                // opens the picker. For example, with 3 pictures, position 3 opens the picker.
                if ((position == 0 && picList == null) || position == picList.size())
                    //图片上传
                    choosePictures();
                else {
                    // Any other cell opens the viewer at that index with the whole list. Request
                    // code 4884 is matched in onActivityResult.
                    Intent intent = new Intent(context, BigImageActivity.class);
                    intent.putExtra("index", position);
                    intent.putExtra("is_delete", deletable);
                    intent.putExtra("image_url", (Serializable) picList);
                    intent.putExtra("index_position", 0);
                    startActivityForResult(intent, 4884);
                }
            }
        });
    }

    /**
     * Handles two requests: 11100 from choosePictures, and 4884 from the viewer, which replies
     * with result code 4884 instead of RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //数据回来
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 11100) {

            List<MediaBean> select = (List<MediaBean>) data.getSerializableExtra(
                    "select_pic");
            if (select != null && select.size() > 0) {
                try {
                    showProgress();
                    // The batch size equals the number of pictures chosen. Each picture is
                    // compressed and uploaded on its own, and onRecordPicLoaded appends it to the
                    // list.
                    uploadTotal = select.size();
                    uploadedCount = 0;
                    for (int i = 0; i < uploadTotal; i++) {
                        String imgStr = ImageUtils.compressImage(select.get(i).i());
                        presenter.uploadRecordPic(String.valueOf(record.getRcpgId()), imgStr);
                    }
                } catch (Exception e) {
                    dismissProgress();
                    ToastUtils.show(context, "参数异常");
                }
            }
            // The grid is redrawn even when nothing was chosen.
            picAdapter.setImages(picList);
            picAdapter.notifyDataSetChanged();
        } else if (data != null && resultCode == 4884 && requestCode == 4884) {
            // The viewer returns the pictures it kept. Those it dropped are sent by
            // deleteDroppedPics.
            remainingPics = (List<ImageBean>) data.getSerializableExtra("image_url");
            deleteDroppedPics();
        }
    }

    @OnClick({R.id.next_btn})
    public void onClickView(View view) {
        // In select mode the button deletes the flagged pictures. Otherwise it needs at least one
        // picture before it opens the signing screen with the record.
        switch (view.getId()) {
            case R.id.next_btn:
                //删除
                if (picAdapter.isSelectMode()) {
                    deleteSelectedPics();
                    exitSelectMode();
                } else {
                    if (picList != null && picList.size() > 0) {
                        //跳转
                        Intent intent = new Intent(context, OrderRecordSignActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("data", record);
                        startActivity(intent);
                    } else
                        ToastUtils.show(context, "请上传1-20张图片");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the two values that onSaveInstanceState stored under the same keys.
        record = (OrderRecordBean) savedInstanceState.getSerializable("recordBean");
        picList = (List<ImageBean>) savedInstanceState.getSerializable("dataList");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the record and the picture list, so both survive the activity being recreated.
        super.onSaveInstanceState(outState);
        outState.putSerializable("recordBean", record);
        outState.putSerializable("dataList", (Serializable) picList);
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    @Override
    public void onLogout() {
        super.onLogout();
        finish();
    }

    /**
     * Asks the picker for at most the remaining quota. For example, 20 minus 5 pictures leaves 15.
     * The result returns under request code 11100.
     */
    private void choosePictures() {
        Intent intent = new Intent(this, SelectPicWayActivity.class);
        intent.putExtra("select_pic_num", maxPicCount - (picList == null ? 0 : picList.size()));
        startActivityForResult(intent, 11100);
    }

    /**
     * Runs only from the button in select mode, where the adapter lets the user flag pictures.
     */
    private void deleteSelectedPics() {
        // Keeps every picture not flagged isLocalDelete. The rest are sent by deleteDroppedPics.
        this.remainingPics = new ArrayList<ImageBean>();
        for (int i = 0; i < picList.size(); i++) {
            if (!picList.get(i).isLocalDelete())
                remainingPics.add(picList.get(i));
        }
        deleteDroppedPics();
    }

    /**
     * The same button serves both deleting and moving on, so onClickView chooses between them by
     * the adapter's select mode.
     */
    private void enterSelectMode() {
        nextBtn.setBackgroundResource(R.drawable.del_button_bg);
        nextBtn.setText(R.string.ok_delete);
        picAdapter.setSelectMode(true);
        picAdapter.notifyDataSetChanged();
    }

    private void exitSelectMode() {
        nextBtn.setBackgroundResource(R.drawable.bottom_button_bg);
        nextBtn.setText(R.string.next_tip);
        picAdapter.setSelectMode(false);
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes a delete batch in the same way as onResult.
     */
    @Override
    public void onSuccessfulResponse() {
        super.onSuccessfulResponse();
        uploadedCount++;
        if (uploadedCount == uploadTotal) {

            dismissProgress();
            picList.clear();
            picList.addAll(remainingPics);
            picAdapter.setImages(picList);
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoginChanged(LoginData data) {
        super.onLoginChanged(data);
    }

    /**
     * A null response keeps the current list. The progress dialog shown by initEvents is always
     * closed.
     */
    @Override
    public void onRecordLoaded(OrderRecordData data) {

        dismissProgress();
        if (data != null) {
            // Replaces the list with the server's (an empty one when it sends none) and hands the
            // adapter the new list. Select mode is reset.
            picList = data.getData() == null ? new ArrayList<ImageBean>() : data.getData();
            picAdapter.setImages(picList);
            picAdapter.setSelectMode(false);
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传progress
     */
    private void onUploadProgress() {

        uploadedCount++;
        picAdapter.notifyDataSetChanged();
        return;
    }

    /**
     * Each successful upload becomes an ImageBean built from the returned id, description and URL,
     * and it is added to the end of the list. A null response still counts toward the batch but
     * adds nothing.
     */
    @Override
    public void onRecordPicLoaded(UserRecordPicData data) {

        uploadedCount++;
        if (data != null) {

            LogUtil.info("uploadPicSuccess:" + data.getRgiUrl());
            ImageBean imageBean = new ImageBean();
            imageBean.setRgiId(String.valueOf(data.getRgiId()));
            imageBean.setRgiDesc(data.getRgiDesc());
            imageBean.setRgiUrl(data.getRgiUrl());
            picList.add(imageBean);
            // For example, with 3 pictures chosen, the first two are added quietly and the third
            // closes the progress dialog and redraws the grid.
            if (uploadedCount == uploadTotal) {

                dismissProgress();
                picAdapter.setImages(picList);
                picAdapter.notifyDataSetChanged();
            }
            LogUtil.info("111111: size" + picList.size());
        }
    }

    /**
     * 对不在保留列表中的图片逐张发起请求，全部完成后刷新列表
     */
    private void deleteDroppedPics() {

        if (picList != null) {

            // The number of requests expected. For example, 6 pictures with 4 kept gives 2 delete
            // requests.
            uploadTotal = picList.size() - (remainingPics == null ? 0 : remainingPics.size());
            uploadedCount = 0;
            if (remainingPics != null && remainingPics.size() > 0) {

                for (int i = 0; i < picList.size(); i++) {

                    // A picture counts as kept when any kept picture has the same URL, so pictures
                    // are matched by URL and not by id.
                    int j = 0;
                    for (; j < remainingPics.size(); j++) {

                        if (picList.get(i).getRgiUrl().equals(remainingPics.get(j).getRgiUrl()))
                            break;
                    }
                    if (j >= remainingPics.size()) {

                        showProgress();
                        presenter.removeRecordPic(String.valueOf(picList.get(i).getRgiId()));
                    }
                }
            } else {

                // With no keep list, or an empty one, every picture is removed.
                for (int i = 0; i < picList.size(); i++) {

                    showProgress();
                    presenter.removeRecordPic(String.valueOf(picList.get(i).getRgiId()));
                }
            }
        }
    }
}
