/*
 * Shows an order's QR code at full screen width and closes the screen when the image is tapped.
 * When the isLocalQr extra is true, the ContentQRCode extra is drawn directly. Otherwise
 * initEvents fetches the code for receiptId through OrderCodePresenter, and onOrderCodeLoaded
 * draws the returned key. In that remote mode, loadData also posts one message 60000 ms later, and
 * RefreshHandler answers it by calling reloadOrderCode. onDestroy removes any pending message and
 * recycles the drawn bitmap.
 */
package com.jaltato.x5.mvp.ui;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.OrderCodeData;
import com.jaltato.x5.mvp.presenter2.OrderCodePresenter;
import com.jaltato.x5.mvp.view.OrderCodeCallback;
import com.jaltato.x5.statusbar.StatusBarTintManager;
import com.jaltato.x5.utils.QrCodeUtil;
import com.jaltato.x5.utils.ScreenUtils;
import com.jaltato.x5.utils.StringUtils;

import java.lang.ref.WeakReference;

public class OrderBigCodeActivity extends BaseActivity<OrderCodePresenter> implements OrderCodeCallback {

    @BindView(R.id.qr_code_img)
    ImageView qrCodeImg;

    private  String receiptId;
    private  boolean  localQr;
    /**
     * Used only when localQr is true.
     */
    private  String  contentQrCode;
    private RefreshHandler refreshHandler;
    /**
     * Kept so that onDestroy can recycle the last bitmap drawn.
     */
    private Bitmap qrBitmap;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_big_code;
    }


    @Override
    protected void initData() {
        super.initData();
        receiptId = getIntent().getStringExtra("receiptId");
        localQr = getIntent().getBooleanExtra("isLocalQr",false);
        contentQrCode=getIntent().getStringExtra("ContentQRCode");
    }


    @Override
    protected void initViews() {
        presenter = new OrderCodePresenter(this, this);

    }

    @Override
    protected void initEvents() {
        // Fetches only in remote mode and only with a non-blank receiptId; otherwise nothing is
        // requested here.
        if (StringUtils.isNotBlank(receiptId) && !localQr) {
            showProgress();
            presenter.loadOrderCode(receiptId);
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets only the translucent-status bit; the else branch ANDs with its complement to
            // clear that bit alone, leaving every other window flag as it was.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }



    @Override
    protected void loadData() {
        // The translucent status bar and its transparent tint are applied only on KitKat and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            StatusBarTintManager mTintManager = new StatusBarTintManager(this);
            mTintManager.setTintEnabled(true);
            mTintManager.setTintResource(R.color.transparent);
        }
        if(localQr){
            // In local mode a blank ContentQRCode leaves the image empty, and no reload is
            // scheduled.
            if(!StringUtils.isNotBlank(contentQrCode)){
                return;
            }
            showQrCode(contentQrCode);
        }else{
            //自动刷新
            refreshHandler = new RefreshHandler(this);
            // One delayed message with what 1001 is posted; handleMessage does not look at what,
            // and removeMessages in onDestroy uses 1001 to cancel it.
            refreshHandler.sendEmptyMessageDelayed(1001, 60000);
        }


    }

    @Override
    public void onSuccess(BaseResultData baseResultData) {
        showRequestError(baseResultData);
    }

    @Override
    public void onLoginChanged(LoginData loginData) {
        super.onLoginChanged(loginData);
    }


    @Override
    public void finish() {
        super.finish();
        // The scale_exit animation is applied after super.finish, which covers every close path
        // including the tap and logout.
        overridePendingTransition(0, R.anim.scale_exit);
    }

    @OnClick(R.id.qr_code_img)
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.qr_code_img:
                finish();
                break;
        }
    }

    @Override
    public void onOrderCodeLoaded(OrderCodeData orderCodeData) {
        dismissProgress();
        // A null result leaves the previous image in place.
        if (orderCodeData != null) {
            showQrCode(orderCodeData.getKey());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        handleError(throwable);
    }

    private void showQrCode(String content) {
        if (StringUtils.isNotBlank(content)) {
            // The code is rendered square at the screen's width in pixels; the bitmap is kept for
            // recycling in onDestroy.
            qrBitmap = QrCodeUtil.createQrCodeSafe(content, null, ScreenUtils.getScreenWidth(context));
            qrCodeImg.setImageBitmap(qrBitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshHandler != null) {
            // Removing the pending message stops reloadOrderCode from running after the screen is
            // destroyed.
            refreshHandler.removeMessages(1001);
        }
        if (qrBitmap != null) {
            // recycle frees the pixel memory, so the bitmap must not be drawn again afterwards.
            qrBitmap.recycle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void reloadOrderCode() {
        // Reloads without showProgress, so the refresh does not block the screen with a progress
        // indicator.
        if (StringUtils.isNotBlank(receiptId)) {
            presenter.loadOrderCode(receiptId);
        }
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
     * Static, holding only a WeakReference, so a pending message does not keep a finished activity
     * in memory; if the activity has been collected, the message is ignored.
     */
    private static class RefreshHandler extends Handler {
        private final WeakReference<OrderBigCodeActivity> activityRef;

        public RefreshHandler(OrderBigCodeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderBigCodeActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.reloadOrderCode();
            }
        }

    }

}
