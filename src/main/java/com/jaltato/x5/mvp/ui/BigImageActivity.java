/*
 * Full-screen image pager for a list of ImageBean passed in the intent, one BigImageFragment per
 * image, with a page counter, optional delete and save to device. initIntentData reads the list,
 * the start page, the delete flag and a position to echo back. initView builds the fragments and
 * adapter and registers a local receiver that toasts when DownloadService reports progress. Saving
 * starts or hands off a download, asking first when no network is available. On the back key, and
 * when the last image is deleted, the list and echoed position are returned with result code 4884.
 */
package com.jaltato.x5.mvp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.BigImagePagerAdapter;
import com.jaltato.x5.bean.ImageBean;
import com.jaltato.x5.download.bean.Download;
import com.jaltato.x5.download.service.DownloadService;
import com.jaltato.x5.mvp.ui.fragment.BigImageFragment;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.NetworkUtil;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends BaseFragmentActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.index_page)
    TextView indexPage;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.rotate_img)
    ImageView rotateImg;
    /**
     * Read from the "image_url" extra, edited in place on delete and returned by setImageResult.
     */
    private List<ImageBean> imageList;
    /**
     * Holds one fragment per imageList entry, in the same order; given to the adapter in initView.
     */
    private List<BigImageFragment> fragments = new ArrayList<>();
    /**
     * Index of the visible page; onPageSelected keeps it current, and save, delete and rotate act
     * on it.
     */
    private int pageIndex;
    private BigImagePagerAdapter pagerAdapter;
    private boolean deleteEnabled = false;
    /**
     * Read from "index_position" and only echoed back in the result.
     */
    private int resultPosition = 0;
    /**
     * URL kept while the no-network confirmation is open; onConfirm downloads it.
     */
    private String pendingDownloadUrl;
    /**
     * Shows the save-success toast for each "message_progress" broadcast whose Download has a
     * non-blank URL.
     */
    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("message_progress")) {
                Download download = intent.getParcelableExtra("download");

                if (StringUtils.isNotBlank(download.getUrl())) {

                    ToastUtils.show(BigImageActivity.this, getString(R.string.file_save_success));
                }

            }
        }
    };

    private LocalBroadcastManager localBroadcastManager;

    private void startDownload(String download_url) {
        // While a download is running, the URL is handed to DownloadService.addUrl instead of
        // starting the service again.
        if (DownloadService.isDownloading()) {
            DownloadService.addUrl(download_url);
        } else {
            Intent downFileIntent = new Intent(this, DownloadService.class);
            downFileIntent.putExtra("down_url", download_url);
            startService(downFileIntent);
        }
    }

    private void setImageResult() {
        Intent data = new Intent();
        data.putExtra("image_url", (Serializable) imageList);
        data.putExtra("index_position", resultPosition);
        // The caller reads the list under "image_url" and the position under "index_position";
        // 4884 is the result code it must match.
        setResult(4884, data);
    }

    private void registerProgressReceiver() {
        // Registered in initView and unregistered in onDestroy; LocalBroadcastManager only
        // delivers broadcasts sent within this app.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        localBroadcastManager.registerReceiver(progressReceiver, intentFilter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.image_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // deleteEnabled is already set because BaseFragmentActivity.onCreate runs initIntentData
        // before initView.
        if (deleteEnabled) {
            deleteImg.setVisibility(View.VISIBLE);
        } else {
            deleteImg.setVisibility(View.GONE);
        }
        if (imageList != null) {
            for (ImageBean url :
                    imageList) {
                fragments.add(new BigImageFragment(url));
            }
        }
        pagerAdapter = new BigImagePagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(pageIndex);
        // The counter is 1-based: pageIndex 2 of 5 images reads "3/5".
        indexPage.setText((this.pageIndex + 1) + "/" + fragments.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indexPage.setText((position + 1) + "/" + fragments.size());
                // Keeps pageIndex in step with swipes so the buttons act on the visible image.
                pageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        registerProgressReceiver();
        rotateImg.setVisibility(View.GONE);
    }

    @Override
    protected void initIntentData() {
        // Unchecked cast of the serializable extra; null when absent, in which case initView
        // builds no pages.
        this.imageList = (List<ImageBean>) getIntent().getSerializableExtra("image_url");
        this.resultPosition = getIntent().getIntExtra("index_position", 0);
        this.pageIndex = getIntent().getIntExtra("index", 0);
        this.deleteEnabled = getIntent().getBooleanExtra("is_delete", false);
        // With no images, the clamping below is skipped.
        if (this.imageList == null || this.imageList.size() == 0) {
            return;
        }
        if (pageIndex < 0) {
            pageIndex = 0;
        }
        if (resultPosition < 0) {
            resultPosition = 0;
        }

    }


    @OnClick({R.id.icon_back_btn, R.id.save_txt, R.id.delete_img, R.id.rotate_img})
    void onClickBtn(View view) {
        String url;
        switch (view.getId()) {
            case R.id.save_txt:

                // Guards against a pageIndex past the end, for example when no images were passed.
                if (ListUtils.size(fragments) > this.pageIndex) {
                    url = this.fragments.get(this.pageIndex).getImageUrl();

                    if (NetworkUtil.isNetworkAvailable(this)) {
                        startDownload(url);
                    } else {
                        pendingDownloadUrl = url;
                        // The dialog's confirm button leads to onConfirm, which downloads
                        // pendingDownloadUrl.
                        showConfirmDialog(getString(R.string.file_download_wifi_not_work), getString(R.string.yes), getString(R.string.no));
                    }

                }
                break;
            case R.id.icon_back_btn:
                finish();
                break;
            case R.id.delete_img:
                // Removes the visible image from both the data list and the adapter.
                if (ListUtils.size(this.fragments) > this.pageIndex) {
                    imageList.remove(this.pageIndex);
                    pagerAdapter.removeFragment(this.fragments.get(this.pageIndex));
                    // When no fragments remain, the emptied list is returned and the activity
                    // finishes.
                    if (this.fragments.size() == 0) {
                        setImageResult();
                        finish();
                    }
                    indexPage.setText((this.pageIndex + 1) + "/" + fragments.size());
                    // If fragments.size() now equals pageIndex, the pager steps back one; for
                    // example, size 2 with pageIndex 2 moves to index 1.
                    if (this.fragments.size() == this.pageIndex) {
                        viewpager.setCurrentItem(this.pageIndex - 1);
                    } else {
                        viewpager.setCurrentItem(this.pageIndex);
                    }
                }
                break;
            case R.id.rotate_img:
                if (ListUtils.size(this.fragments) > this.pageIndex) {
                    this.fragments.get(this.pageIndex).rotate();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // localBroadcastManager was set by registerProgressReceiver in initView.
        localBroadcastManager.unregisterReceiver(progressReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the result before finishing, so deletions reach the caller;
        // icon_back_btn finishes without setting one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setImageResult();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onConfirm() {
        super.onConfirm();
        // Acts only when a download was deferred because no network was available.
        if (StringUtils.isNotBlank(this.pendingDownloadUrl)) {
            startDownload(pendingDownloadUrl);
        }
    }
}
