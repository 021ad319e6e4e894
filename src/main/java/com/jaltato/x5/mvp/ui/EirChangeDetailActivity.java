/*
 * Loads and shows the details of one record given by the edaId extra. It offers two actions:
 * opening EirChangeApplyPicActivity to view or upload images, and cancelling the record after a
 * confirmation dialog. The loaded status decides, through canUploadCert, whether the image screen
 * opens in upload mode. A successful cancel, or an image screen that returns 257, makes this
 * screen set result 257 and finish, and a login change reloads the details.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.presenter2.EirChangeDetailPresenter;
import com.jaltato.x5.mvp.view.EirChangeActionCallback;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;

public class EirChangeDetailActivity extends BaseActivity<EirChangeDetailPresenter> implements EirChangeActionCallback {
    @BindView(R.id.trust_code_txt)
    TextView trustCodeTxt;
    @BindView(R.id.car_number_txt)
    TextView carNumberTxt;
    @BindView(R.id.bill_nbr_txt)
    TextView billNbrTxt;
    @BindView(R.id.cntr_no_txt)
    TextView cntrNoTxt;
    @BindView(R.id.cntr_size_type_txt)
    TextView cntrSizeTypeTxt;
    @BindView(R.id.lead_entry_number_txt)
    TextView leadEntryNumberTxt;
    @BindView(R.id.vessel_name_voyage_no_txt)
    TextView vesselNameVoyageNoTxt;
    @BindView(R.id.eir_change_detail_status_txt)
    TextView eirChangeDetailStatusTxt;
    @BindView(R.id.eir_change_detail_time_txt)
    TextView eirChangeDetailTimeTxt;
    @BindView(R.id.detail_check_remark_txt)
    TextView detailCheckRemarkTxt;
    @BindView(R.id.upload_btn)
    TextView uploadBtn;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    private long edaId;
    /**
     * Read from the apply_ing extra; it controls the two buttons only when the screen is first
     * built.
     */
    private boolean applyIng = false;
    /**
     * Set by onDetailLoaded and passed on as status_data, so the image screen allows uploads only
     * when the loaded status is 111801.
     */
    private boolean canUploadCert = false;

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string.eir_change_detail);
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_eir_change_detail;
    }

    @Override
    protected void initViews() {
        presenter = new EirChangeDetailPresenter(this, this);
    }

    @Override
    protected void initEvents() {
        // Without a positive edaId no request is made and the fields stay empty.
        if (edaId > 0) {
            showProgress();
            presenter.loadEirChangeDetail(String.valueOf(edaId));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        edaId = getIntent().getLongExtra("edaId", 0l);
        applyIng = getIntent().getBooleanExtra("apply_ing", false);
    }

    @Override
    protected void loadData() {
        // Only the cancel button follows applyIng. The upload button is hidden in both branches
        // until onDetailLoaded shows it.
        if (applyIng){
            uploadBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
        }else{
            uploadBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        }
        uploadBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image screen returns 257 when it finishes in upload mode, and this screen passes
        // that result on to its own caller.
        if (requestCode == 257 && resultCode == 257) {
            setResult(257);
            finish();
        }
    }

    @OnClick({R.id.upload_btn, R.id.cancel_btn})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.upload_btn:
                if (edaId > 0) {
                    Intent intent = new Intent(context, EirChangeApplyPicActivity.class);
                    intent.putExtra("edaId", edaId);
                    intent.putExtra("status_data", canUploadCert);
                    // Request code 257 matches the check in onActivityResult.
                    startActivityForResult(intent, 257);
                }
                break;
            case R.id.cancel_btn:
                // The cancel request is sent only from onConfirm, and its result arrives in
                // onResult.
                DialogHelper.showCommDialog(this, "是否关闭申请？", "是", "否", true, new DialogHelper.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (edaId > 0) {
                            showProgress();
                            presenter.cancelEirChange(String.valueOf(edaId));
                        }
                    }

                    @Override
                    public void onInput(String... strings) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            default:
                break;
        }
    }

    @Override
    public void onSuccess(BaseResultData baseResultData) {
        showRequestError(baseResultData);
    }

    @Override
    public void onDetailLoaded(EirChangeDetailData data) {
        dismissProgress();
        if (data != null) {
            eirChangeDetailStatusTxt.setText(StringUtils.nullToEmpty(data.getEdaStatusCode()));
            vesselNameVoyageNoTxt.setText(StringUtils.nullToEmpty(data.getVesselEname()) + "/" + StringUtils.nullToEmpty(data.getVoyageNo()));
            cntrNoTxt.setText(StringUtils.nullToEmpty(data.getCntrNo()));
            leadEntryNumberTxt.setText(StringUtils.nullToEmpty(data.getSealNo()));
            cntrSizeTypeTxt.setText(StringUtils.nullToEmpty(data.getCntrSizeCode()) + "/" + StringUtils.nullToEmpty(data.getCntrTypeCode()));
            billNbrTxt.setText(StringUtils.nullToEmpty(data.getBillNbr()));
            trustCodeTxt.setText(StringUtils.nullToEmpty(data.getTrustCode()));
            carNumberTxt.setText(StringUtils.nullToEmpty(data.getTruckNo()));
            eirChangeDetailTimeTxt.setText(StringUtils.nullToEmpty(data.getInputDate()));
            detailCheckRemarkTxt.setText(StringUtils.nullToEmpty(data.getApproveMemo()));
            // Status 111801 labels the button for upload and opens the image screen in upload
            // mode; any other status opens it view-only.
            if (data.getEdaStatus() == 111801L) {
                uploadBtn.setText("上传原始凭证");
                canUploadCert = true;
            } else {
                uploadBtn.setText("查看原始凭证");
                canUploadCert = false;
            }
            // Shown once the details arrive, whatever applyIng was.
            uploadBtn.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show(context, "未查询到数据");
        }
    }

    @Override
    public void onMessage(String message) {
        dismissProgress();
        // A null or blank message falls back to request_fail2.
        ToastUtils.show(context, (message == null || "".equals(message.trim())) ? getResources().getString(R.string.request_fail2) : message);
    }

    @Override
    public void onResult(BaseResultData baseResultData) {
        // Reached after a successful cancel; like the image screen, it sets result 257 for the
        // caller before closing.
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.closed_success));
        setResult(257);
        finish();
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

    @Override
    public void onLoginChanged(LoginData loginData) {
        super.onLoginChanged(loginData);
        // Repeats the initial request so the details match the new login.
        initEvents();
    }

    @Override
    public void onError(Throwable throwable) {
        handleError(throwable);
    }
}
