/*
 * Lets the caller obtain pictures either from the camera or through a tap on select_pic, which
 * hands picCount and pickCallback to b_2.a. Either way the result comes back under the extra
 * select_pic as a serializable list of b objects. A list delivered to pickCallback is returned as
 * is, while a camera shot arrives in onActivityResult, which wraps photoPath in a one-item list.
 * photoPath is saved and restored with the instance state so the camera result survives the
 * activity being recreated. Cancel, a tap on the background, a pick error and any activity result
 * close the screen.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.a_2;
import cn.finalteam.galleryfinal.b.b;
import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.g;

import com.jaltato.x5.R;
import com.jaltato.x5.utils.CameraUtils;
import com.jaltato.x5.utils.LogUtil;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.widget.gallery.GalleryOptions;
import com.jaltato.x5.widget.gallery.PhotoLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 拍照/选取图片界面
 */
public class SelectPicActivity extends BaseActivity {

    @BindView(R.id.select_pic)
    TextView selectPic;
    @BindView(R.id.take_pic)
    TextView takePic;
    @BindView(R.id.cance_btn)
    TextView canceBtn;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    /**
     * Only this code is accepted in onActivityResult; selectPicRequestCode goes to b_2.a instead.
     */
    private final int takePicRequestCode = 1000;
    private final int selectPicRequestCode = 1001;
    private int maxPicCount = 5;
    /**
     * How many pictures the caller asks for, read from the select_pic_num extra; it falls back to
     * maxPicCount (5) when that extra is absent.
     */
    private int picCount = 1;
    /**
     * Absolute path of the file handed to the camera. It is null until take_pic is tapped and is
     * needed again in onActivityResult.
     */
    private String photoPath = null;

    @Override
    protected void initData() {
        super.initData();
        picCount = getIntent().getIntExtra("select_pic_num", maxPicCount);
    }

    private void initGallery() {
        // Builds the configuration objects in order, with each later builder taking an earlier
        // result, and passes the last one, coreConfig, to b_2.a; loadData runs this.
        g themeConfig = new g.a()
                .b(Color.rgb(255,255,0))
                .a(Color.BLACK)
                .c(Color.RED)
                .g(Color.RED)
                .h(Color.BLUE)
                .d(Color.WHITE)
                .e(Color.RED)
                .i(R.drawable.icon_back)
                .a();

        //配置功能
        FunctionConfig functionConfig = new FunctionConfig.a()
                .a(5)
                .a(true)
                .a();
        //配置imageloader
        PhotoLoader imageloader = new PhotoLoader();
        //配置Coreconfig
        a_2 coreConfig = new a_2.a(this, imageloader, themeConfig)
                .a(functionConfig)
                .a(new GalleryOptions(false, true))
                .a();
        //GalleryFinal初始化
        b_2.a(coreConfig);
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
        initGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.info("onActivityResult:" + resultCode + " " + requestCode + " " + photoPath);
        // All three conditions must hold. A non-OK result, another request code or a missing
        // photoPath shows the cancel toast instead, and the activity finishes in every case.
        if(resultCode == RESULT_OK && requestCode == takePicRequestCode && photoPath != null) {
            b photoInfo = new b();
            photoInfo.a(photoPath);
            List<b> photoList = new ArrayList<b>();
            photoList.add(photoInfo);
            Intent intent = new Intent();
            // photoList is an ArrayList, which is Serializable, so the cast holds; the key is the
            // same one the pick path uses.
            intent.putExtra("select_pic", (Serializable) photoList);
            setResult(RESULT_OK, intent);
        }else {
            ToastUtils.show(context, "取消拍照");
        }
        finish();
    }

    private b_2.a pickCallback = new b_2.a() {
        @Override
        public void a(int reqeustCode, String errorMsg) {
            // The error is shown as given, and the screen closes without setting a result.
            ToastUtils.show(context, errorMsg);
            finish();
        }

        @Override
        public void a(int requestCode, List<b> resultList) {
            // A null list leaves the screen open and sets no result.
            if(resultList != null) {
                Intent intent = new Intent();
                // The cast is checked at runtime, so resultList must be a Serializable list
                // implementation.
                intent.putExtra("select_pic", (Serializable) resultList);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    @OnClick({R.id.cance_btn, R.id.content_layout, R.id.select_pic, R.id.take_pic})
    public void onClickView(View v) {
        switch(v.getId()) {
            case R.id.cance_btn:
            case R.id.content_layout:
                finish();
                break;
            case R.id.select_pic:
                b_2.a(selectPicRequestCode, picCount, pickCallback);
                break;
            case R.id.take_pic:
                try {
                    // The file sits in the public DCIM/Camera folder. Its name is IMG, then the
                    // value cn.finalteam.a.b_2.a returns for the current Date and the pattern
                    // yyyyMMddHHmmss, then .jpg.
                    photoPath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/"+
                            "IMG" + cn.finalteam.a.b_2.a(new Date(), "yyyyMMddHHmmss") + ".jpg";
                    File file = new File(photoPath);
                    // mkdirs creates the Camera folder if needed, and the empty file exists before
                    // the camera opens. Any failure along the way, such as an IOException, is
                    // caught below and shown as a toast without opening the camera.
                    file.getParentFile().mkdirs();
                    if(!file.exists())
                        file.createNewFile();
                    // Since Android 7 a file:// address may not leave the app: CameraUtils hands the
                    // camera the file through the app's file provider.
                    CameraUtils.openCamera(this, file, takePicRequestCode);
                }catch(Exception e) {
                    ToastUtils.show(context, e.toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        b_2.e();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // photoPath is restored only when the field is empty, so a path already set on this
        // instance wins. It is read under the same mPhotoPath key that onSaveInstanceState writes.
        if (TextUtils.isEmpty(photoPath)) {
            photoPath = savedInstanceState.getString("mPhotoPath");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the path lets onActivityResult find the photo if the activity is destroyed and
        // recreated while the camera is open.
        outState.putString("mPhotoPath", photoPath);
        super.onSaveInstanceState(outState);
    }
}
