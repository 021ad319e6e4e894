/*
 * Collects a signature for an order record and sends it. loadData shows the stored signature,
 * decoded from its base64 text, when the record has one, and shows an empty signing pad otherwise.
 * Reset either swaps the stored image for the pad or clears the pad. Next needs a signature on
 * screen: a drawn one is sent as base64 with the record id, and a success opens the record list
 * for the record's order. When only the stored image is shown, the screen closes without sending
 * anything.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter2.ResultPresenter;
import com.jaltato.x5.mvp.view.ResultCallback;
import com.jaltato.x5.utils.ImageUtils;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class OrderRecordSignActivity extends BaseActivity<ResultPresenter> implements ResultCallback {
    //接单编号
    private String receiptId;
    /**
     * Taken from the "data" extra. When it is null, the next button only closes the screen.
     */
    private OrderRecordBean record = null;

    @BindView(R.id.signature_view)
    SignaturePad signatureView;
    @BindView(R.id.sign_img)
    ImageView signImg;

    @BindView(R.id.reset_btn)
    TextView resetBtn;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.bottom_layout)
    FrameLayout bottomLayout;

    @Override
    public void onSuccess(BaseResultData data) {
        showRequestError(data);
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    protected void initData() {
        super.initData();
        receiptId = getIntent().getStringExtra("receiptid");
        record = (OrderRecordBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void onResult(BaseResultData data) {
        dismissProgress();
        // On success, opens the record list of the record's order and closes this screen.
        startActivity(new Intent(context, OrderRecordListActivity.class).putExtra("receiptid", String.valueOf(record.getReceiptId())));
        finish();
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
    protected int getContentLayoutId() {
        return R.layout.activity_order_record_sign;
    }

    @Override
    protected void initViews() {
        presenter = new ResultPresenter(this, this);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void loadData() {
        // A missing or blank stored signature counts as no signature.
        if (record != null && StringUtils.isNotBlank(record.getDepotSign())) {
            signImg.setImageBitmap(ImageUtils.decodeBase64(record.getDepotSign()));
            signImg.setVisibility(View.VISIBLE);
            signatureView.setVisibility(View.GONE);
        } else {
            signImg.setVisibility(View.GONE);
            signatureView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.reset_btn, R.id.next_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.reset_btn:
                // The first reset on a stored signature switches to the pad. Later resets clear
                // what has been drawn.
                if (signImg.getVisibility() == View.VISIBLE) {
                    signImg.setVisibility(View.GONE);
                    signatureView.setVisibility(View.VISIBLE);
                } else
                    signatureView.clear();
                break;
            case R.id.next_btn:
                // Blocks only when the pad is showing and nothing has been drawn on it.
                if (signImg.getVisibility() == View.GONE && signatureView.isEmpty()) {
                    ToastUtils.show(context, context.getResources().getString(R.string.sign_ok_tip));
                    return;
                }
                // If the stored image is showing and the pad is empty, or the record is null, the
                // screen closes without a request.
                if (record != null && !signatureView.isEmpty()) {
                    showProgress();
                    // The pad's bitmap is base64-encoded and sent with the record id. onResult
                    // handles the reply.
                    presenter.signRecord(String.valueOf(record.getRcpgId()), ImageUtils.encodeToBase64(signatureView.getSignatureBitmap()));
                } else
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
    protected boolean usesLoginObserver() {
        return true;
    }

    @Override
    public void onLogout() {
        super.onLogout();
        finish();
    }

}
