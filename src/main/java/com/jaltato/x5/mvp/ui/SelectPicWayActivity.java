/*
 * Lets the user choose between taking a photo and picking images from the gallery, then returns
 * the resulting MediaBean list to the caller as a RESULT_OK extra under "select_pic". A click on
 * take_pic or select_pic first checks runtime permissions. If a permission is missing, the answer
 * arrives in onRequestPermissionsResult (codes 3 and 4), which resumes the same path. The camera
 * path records the target file in photoPath, which is kept across recreation and read back in
 * onActivityResult. The gallery path delivers its list through a callback instead. Both paths end
 * in returnSelection, while cancel, content_layout or an unmatched camera result just close the
 * screen.
 */
package com.jaltato.x5.mvp.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.b.d;
import cn.finalteam.rxgalleryfinal.b_2;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.e.c;
import cn.finalteam.rxgalleryfinal.g.m;

import com.jaltato.x5.R;
import com.jaltato.x5.utils.CameraUtils;
import com.jaltato.x5.utils.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectPicWayActivity extends BaseActivity {

    @BindView(R.id.take_pic)
    TextView takePic;
    @BindView(R.id.select_pic)
    TextView selectPic;
    @BindView(R.id.cance_btn)
    TextView canceBtn;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;


    private final int selectRequestCode = 1000;
    private final int takePhotoRequestCode = 1001;

    /**
     * This is the selection limit when the caller omits "select_pic_num". The initial value of
     * selectNum below is replaced by it whenever initData runs.
     */
    private int defaultSelectNum = 9;
    private int selectNum = 1;
    private String photoPath = null;
    /**
     * Starts as the caller's "select_pic" list, or null if none was passed. A camera shot appends
     * to it, and a gallery result replaces it.
     */
    private List<MediaBean> selectedMedia = null;
    /**
     * Once set, onRestart closes this activity, so returning from the gallery does not leave this
     * screen open. The permission dialog only pauses this screen, so it does not close it.
     */
    private boolean hasClickedSelectPic = false;

    //是否已挂载SD卡
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts here, so a read-only mount returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // Example: an intent carrying select_pic_num=3 caps the gallery at 3 picks, and without
        // the extra the cap is 9. The unchecked cast assumes the extra is a List of MediaBean.
        selectNum = getIntent().getIntExtra("select_pic_num", defaultSelectNum);
        selectedMedia = (List<MediaBean>) getIntent().getSerializableExtra("select_pic");
    }

    @Override
    public void finish() {
        super.finish();
        // The call comes after super.finish so that the exit plays push_bottom_out, with no enter
        // animation for the screen underneath.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_pic_way;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result counts as a photo only with RESULT_OK, request code 11111 and a non-null
        // photoPath. Anything else goes to the else branch, which toasts and closes without
        // calling setResult, so the caller sees RESULT_CANCELED.
        if (resultCode == RESULT_OK && requestCode == 11111 && photoPath != null) {
            MediaBean mediaBean = new MediaBean();
            // Example: if the caller passed two images, the new photo becomes the third entry of
            // the returned list.
            if (selectedMedia == null) {
                selectedMedia = new ArrayList<>();
            }
            mediaBean.b(photoPath);
            mediaBean.f(photoPath);
            mediaBean.g(photoPath);
            selectedMedia.add(mediaBean);
            returnSelection();
        } else {
            ToastUtils.show(context, "取消拍照");
            finish();
        }
    }

    @OnClick({R.id.cance_btn, R.id.content_layout, R.id.select_pic, R.id.take_pic})
    public void onClickView(View view) {
        // cance_btn and content_layout share one branch, so tapping content_layout closes the
        // screen just like cancel.
        switch (view.getId()) {
            case R.id.take_pic:
                checkCameraPermissionAndTakePhoto();
                break;
            case R.id.select_pic:
                checkStoragePermissionAndSelectPic();
                break;
            case R.id.cance_btn:
            case R.id.content_layout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 3 comes from checkCameraPermissionAndTakePhoto. Both CAMERA and READ_EXTERNAL_STORAGE must
            // be granted.
            case 3: //相机权限
                // The length check covers the empty array given when the request is interrupted.
                // On success, the method calls back into checkCameraPermissionAndTakePhoto, which
                // checks again and starts the camera.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (isExternalStorageMounted()) { //SDCard存在
                        checkCameraPermissionAndTakePhoto();
                    } else {
                        ToastUtils.show(context, "设备没有SD卡！");
                    }
                } else {
                    ToastUtils.show(context, "请允许打开相机权限！！");
                }
                break;
            case 4:    //SdCard权限
                //如果用户同意授权
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    ToastUtils.show(context, "请允许操作SDCard！！");
                }
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // photoPath is filled only when empty, so a path already set in this instance is kept.
        // After recreation while the camera was open, this brings back the path that
        // onActivityResult needs.
        if (TextUtils.isEmpty(photoPath)) {
            photoPath = savedInstanceState.getString("mPhotoPath");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (hasClickedSelectPic) {//已打开过图库，返回时关闭本页
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same "mPhotoPath" key that onRestoreInstanceState reads.
        outState.putString("mPhotoPath", photoPath);
        super.onSaveInstanceState(outState);
    }


    /*********
     *
     * 私有方法
     *
     ********/

    /**
     * 返回所选图片并关闭
     */
    private void returnSelection() {
        // Uses the same "select_pic" key that initData reads, so a caller can pass the returned
        // list into a later launch.
        Intent intent = new Intent();
        intent.putExtra("select_pic", (Serializable) selectedMedia);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 从媒体库中选择图片
     */
    private void openGallery() {
        // Set only when the gallery actually opens.
        hasClickedSelectPic = true;
        b_2 galleryBuilder = b_2.a(this).a().b();
        // A null or empty list is not passed to the builder.
        if (selectedMedia != null && !selectedMedia.isEmpty()) {
            galleryBuilder.a(selectedMedia);
        }
        // selectNum is passed as the selection count. The callback below replaces selectedMedia
        // with the gallery's list rather than appending to it, and then closes the screen through
        // returnSelection.
        galleryBuilder.a(selectNum)
                .a(d.PICASSO)
                .a(new c<cn.finalteam.rxgalleryfinal.e.a.c>() {
                    @Override
                    protected void a(cn.finalteam.rxgalleryfinal.e.a.c result) throws Exception {
                        selectedMedia = result.a();
                        returnSelection();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.show(context, "OVER");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }).c();
    }

    /**
     * 检查相机权限并拍照
     */
    private void checkCameraPermissionAndTakePhoto() {
        // Any exception raised while checking or requesting permissions is caught and ignored, so
        // the click then has no visible effect.
        try {
            // 先检查该权限是否已被允许
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //SDCard是否存在
                if (isExternalStorageMounted()) { //SDCard存在
                    // startCamera runs only when m.b returns true, and otherwise this click does
                    // nothing more.
                    if (m.b(this, "", 103)) {
                        startCamera();
                    }
                } else {
                    ToastUtils.show(context, "设备没有SD卡！");
                }
            } else {
                // 如果没有，就请求用户允许
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 开启相机拍照
     */
    private void startCamera() {
        try {
            // Photos go to DCIM/jaltato/, and the folder is created on first use.
            photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                    + "/jaltato/";
            File file = new File(photoPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name is built from the current Date with the pattern yyyyMMddHHmmss plus
            // ".jpg". createNewFile runs only when that file does not exist yet.
            photoPath = photoPath
                    + cn.finalteam.a.b_2.a(new Date(), "yyyyMMddHHmmss") + ".jpg";
            file = new File(photoPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // By this point photoPath holds the full file path, which onActivityResult later adds
            // to the result. Any exception along the way shows its text in a toast instead.
            CameraUtils.openCamera(this, file);
        } catch (Exception e1) {
            ToastUtils.show(context, e1.toString());
        }
    }

    /**
     * 检查SDCard权限
     */
    private void checkStoragePermissionAndSelectPic() {
        // The gallery needs only READ_EXTERNAL_STORAGE. The request uses code 4, which
        // onRequestPermissionsResult answers by opening the gallery.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    4);
        } else {
            openGallery();
        }
    }
}
