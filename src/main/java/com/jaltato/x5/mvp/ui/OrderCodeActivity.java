/*
 * Shows an order receipt's code in one of two modes and lets the user switch between them.
 * loadData picks local mode, which draws the receipt's own outRefQrcode as a QR image, or server
 * mode, which asks OrderCodePresenter for a key and draws it as a barcode and a QR image in
 * onOrderCodeLoaded. The localQr flag is the shared state: results that arrive in local mode are
 * dropped, and onResume and login changes request the code again only in server mode. Entering
 * server mode also schedules one more request through ActivityHandler a minute later.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.MyEirBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.OrderCodeData;
import com.jaltato.x5.mvp.presenter2.OrderCodePresenter;
import com.jaltato.x5.mvp.view.OrderCodeCallback;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.QrCodeUtil;
import com.jaltato.x5.utils.ScreenUtils;
import com.jaltato.x5.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class OrderCodeActivity extends BaseActivity<OrderCodePresenter> implements OrderCodeCallback {

    @BindView(R.id.title_tip)
    TextView titleTip;
    @BindView(R.id.bar_code_img)
    ImageView barCodeImg;
    @BindView(R.id.qr_code_img)
    ImageView qrCodeImg;
    @BindView(R.id.bar_code_txt)
    TextView barCodeTxt;
    @BindView(R.id.order_code_change_btn)
    TextView orderCodeChangeBtn;
    @BindView(R.id.qrcode_billnbr)
    TextView qrcode_billnbr;
    @BindView(R.id.qrcode_cntrno)
    TextView qrcode_cntrno;
    @BindView(R.id.qrcode_voyageno)
    TextView qrcode_voyageno;
    @BindView(R.id.qrcode_remarkdesc)
    TextView qrcode_remarkdesc;
    private Bitmap barCodeBitmap;
    private Bitmap qrCodeBitmap;
    private MyEirBean receipt;
    private ActivityHandler handler;
    /**
     * Content currently shown as the QR code: the receipt's outRefQrcode in local mode, the server
     * key in server mode. It is forwarded to OrderBigCodeActivity.
     */
    private String qrContent = null;

    /**
     * Receipt status codes, compared as strings, for which a receipt may open in local mode.
     */
    String[] statusCodes = new String[]{"106810", "106806", "106807"};
    String[] typeCodes = new String[]{"106301", "106304", "106309"};

    @Override
    protected void initData() {
        super.initData();

        // Null when the extra is absent, in which case loadData fills in nothing.
        receipt = (MyEirBean) getIntent().getSerializableExtra("DETAIL_DATA");
    }


    @Override
    protected String getHeaderTitle() {
        return context.getResources().getString(R.string.eir_code);
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_code;
    }

    @Override
    protected void initViews() {
        presenter = new OrderCodePresenter(this, this);
    }

    @Override
    protected void initEvents() {
        // The spinner is shown only when a server load is expected. onOrderCodeLoaded, or
        // requestOrderCode with nothing to load, dismisses it.
        if (receipt != null && !localQr) {
            showProgress();
        }
    }

    @Override
    protected void loadData() {
        if (this.receipt != null) {
            // String.valueOf turns the status into text so it can be matched against statusCodes;
            // a status of 106806 becomes "106806" and matches.
            boolean isCodeStatus = Arrays.asList(this.statusCodes).contains(String.valueOf(this.receipt.getReceiptStatusCode()));
            boolean isCodeType = Arrays.asList(this.typeCodes).contains(String.valueOf(this.receipt.getReceiptType()));

            // Local mode needs all three conditions: a listed status, a non-blank outRefQrcode and
            // getOutSystemId() == 1. A listed status with outSystemId 2, for instance, falls
            // through to server mode.
            if (isCodeStatus && StringUtils.isNotBlank(this.receipt.getOutRefQrcode()) && this.receipt.getOutSystemId() == 1) {
                this.enterLocalMode();
                this.orderCodeChangeBtn.setText(R.string.order_code_btn2);
            } else {
                this.enterServerMode();
                this.orderCodeChangeBtn.setText(R.string.order_code_btn1);
            }

            // The switch button appears only when there is a local QR code to switch to.
            this.orderCodeChangeBtn.setVisibility(StringUtils.isNotBlank(this.receipt.getOutRefQrcode()) ? View.VISIBLE : View.GONE);

            this.qrcode_billnbr.setText(this.receipt.getBillNbr());
            this.qrcode_cntrno.setText(this.receipt.getCntrNo());
            // A missing vessel or voyage part becomes empty, so a null vessel with voyage V01
            // shows "/V01".
            this.qrcode_voyageno.setText("" + StringUtils.nullToEmpty(this.receipt.getVesselEname()) + "/" + StringUtils.nullToEmpty(this.receipt.getVoyageNo()));
            // An empty remark yields empty text, which onClickView checks before opening a dialog.
            this.qrcode_remarkdesc.setText(Html.fromHtml("<u>" + StringUtils.nullToEmpty(this.receipt.getRemarkDesc()) + "</u>"));

        }
    }

    @OnClick({R.id.order_code_change_btn, R.id.qr_code_img, R.id.qrcode_remarkdesc})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.qr_code_img:
                if (receipt != null) {
                    Intent intent = new Intent(context, OrderBigCodeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("receiptId", "" + receipt.getReceiptId());
                    intent.putExtra("isLocalQr", localQr);
                    intent.putExtra("ContentQRCode", qrContent);
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.scale_enter, 0);
                }
                break;
            case R.id.order_code_change_btn:
                localQr = !localQr;

                // Both images are hidden first so the old code never shows under the new mode.
                // Local mode redraws the QR code at once; server mode leaves both images hidden
                // until onOrderCodeLoaded draws the key.
                barCodeImg.setVisibility(View.INVISIBLE);
                qrCodeImg.setVisibility(View.INVISIBLE);

                if (localQr) {
                    orderCodeChangeBtn.setText(R.string.order_code_btn2);
                    enterLocalMode();
                } else {
                    orderCodeChangeBtn.setText(R.string.order_code_btn1);
                    enterServerMode();
                    requestOrderCode();
                }
                break;
            case R.id.qrcode_remarkdesc:
                // Empty remark text leaves nothing to show, so the tap is ignored.
                if (TextUtils.isEmpty(this.qrcode_remarkdesc.getText().toString())) {
                    return;
                }
                DialogHelper.showCommDialog(OrderCodeActivity.this, this.qrcode_remarkdesc.getText().toString(), "确定", "否", false, null);
                break;
        }
    }

    /**
     * Sends the receipt id, as text, to the presenter; the result arrives in onOrderCodeLoaded.
     * With no receipt or no presenter it only dismisses the spinner, so a spinner shown by
     * initEvents does not stay up.
     */
    private void requestOrderCode() {
        String ret_bill_nbr = null;
        if (receipt != null) {
            ret_bill_nbr = "" + receipt.getReceiptId();
        }

        if (receipt != null && presenter != null) {
            presenter.loadOrderCode(ret_bill_nbr);
        } else {
            dismissProgress();
        }
    }

    /**
     * Draws billNo; blank input leaves the images unchanged. Server mode also draws a barcode,
     * while local mode hides it. Sizes follow the screen width: with a 1080-pixel screen and
     * dpToPx returning 120 for 40 and 420 for 140, the barcode is 960 by 240 and the QR code is
     * 660.
     */
    private void showCode(String billNo) {
        if (StringUtils.isNotBlank(billNo)) {
            barCodeTxt.setText(billNo);

            if (!localQr) {
                this.barCodeBitmap = QrCodeUtil.createBarcode(this.context, billNo, ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 40), (int) (ScreenUtils.getScreenWidth(context) / 4.5), false);
                barCodeImg.setImageBitmap(this.barCodeBitmap);
                barCodeImg.setVisibility(View.VISIBLE);
            } else {
                barCodeImg.setVisibility(View.INVISIBLE);
            }

            this.qrCodeBitmap = QrCodeUtil.createQrCodeSafe(billNo, null, ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 140));
            qrCodeImg.setImageBitmap(qrCodeBitmap);
            qrCodeImg.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onOrderCodeLoaded(OrderCodeData out) {
        // Dismissed first so the spinner closes even when the result is null or ignored.
        dismissProgress();

        // A result that arrives after the user switched to local mode is dropped, so it cannot
        // replace the local QR code.
        if (out != null && !localQr) {
            this.qrContent = out.getKey();
            showCode(this.qrContent);
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed request so it cannot fire during or after teardown.
        if (this.handler != null) {
            this.handler.removeMessages(1);
        }
        super.onDestroy();

        if (barCodeBitmap != null) {
            barCodeBitmap.recycle();
        }
        if (qrCodeBitmap != null) {
            qrCodeBitmap.recycle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground refreshes the server code; reloadServerCode skips this in
        // local mode.
        reloadServerCode();
    }

    /**
     * True while the receipt's own QR code is shown, false while the server key is shown. It is
     * set by enterLocalMode, enterServerMode and the switch button.
     */
    private boolean localQr = false;

    private void enterLocalMode() {

        localQr = true;
        titleTip.setText(R.string.order_code_tip1);
        qrContent = receipt.getOutRefQrcode();
        showCode(receipt.getOutRefQrcode());

    }

    private void enterServerMode() {
        localQr = false;
        titleTip.setText(R.string.order_code_tip2);

        if (this.handler == null) {
            this.handler = new ActivityHandler(this);
        }
        // Schedules one message, with what set to 1, after 60 seconds; ActivityHandler turns it
        // into one requestOrderCode call.
        this.handler.sendEmptyMessageDelayed(1, 60000L);
    }

    @Override
    public void onSuccess(BaseResultData data) {
        showRequestError(data);

    }

    /**
     * Holds the activity weakly, so a pending delayed message does not keep a destroyed activity
     * reachable; if the activity is gone, the message does nothing. Any message, whatever its what
     * value, triggers a request.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<OrderCodeActivity> activityRef;

        public ActivityHandler(OrderCodeActivity ac) {
            activityRef = new WeakReference<>(ac);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderCodeActivity activity = this.activityRef.get();
            super.handleMessage(msg);

            if (activity != null) {
                activity.requestOrderCode();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    /**
     * 监听登陆状态变化
     */
    @Override
    public void onLoginChanged(LoginData data) {
        super.onLoginChanged(data);

        // Fetches the server code again after the login state changes, unless local mode is on.
        reloadServerCode();
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }


    private void reloadServerCode() {
        if (receipt != null) {
            if (!localQr) {
                requestOrderCode();
            }
        }
    }

    @Override
    public void onLogout() {
        super.onLogout();
        finish();
    }

}
