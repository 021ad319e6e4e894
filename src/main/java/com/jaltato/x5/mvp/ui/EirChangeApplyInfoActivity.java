/*
 * Shows the change detail passed from the previous form, lets the user pick a trust code, and
 * submits the change request through EirChangePresenter. The trust code list is loaded on the
 * first tap of the change link and then cached. The picker's choice is written into the trust code
 * text view, and that text is what the next button sends as the owner code. On a non-null reply
 * the screen opens EirChangeApplyPicActivity with the returned id, sets result 4097 and finishes,
 * which in turn closes the form that launched it.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.TrustCodeBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.TrustCodeData;
import com.jaltato.x5.mvp.presenter2.EirChangePresenter;
import com.jaltato.x5.mvp.view.EirChangeDetailCallback;
import com.jaltato.x5.request.EirChangeApplyInfoParams;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.PickerDialogHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EirChangeApplyInfoActivity extends BaseActivity<EirChangePresenter> implements EirChangeDetailCallback {

    @BindView(R.id.ptr_code_txt)
    TextView ptrCodeTxt;
    @BindView(R.id.vessel_name_voyage_no_txt)
    TextView vesselNameVoyageNoTxt;
    @BindView(R.id.cntr_no_txt)
    TextView cntrNoTxt;
    @BindView(R.id.lead_entry_number_txt)
    TextView leadEntryNumberTxt;
    @BindView(R.id.cntr_size_type_txt)
    TextView cntrSizeTypeTxt;
    @BindView(R.id.bill_nbr_txt)
    TextView billNbrTxt;
    @BindView(R.id.owner_code_txt)
    TextView ownerCodeTxt;
    @BindView(R.id.trust_code_txt)
    TextView trustCodeTxt;
    @BindView(R.id.trust_code_change)
    TextView trustCodeChange;
    @BindView(R.id.car_number_txt)
    TextView carNumberTxt;
    @BindView(R.id.next_btn)
    TextView nextBtn;

    /**
     * Detail from the "info_data" extra; when it is null the fields stay blank and neither button
     * sends a request.
     */
    private EirChangeDetailData detailData = null;

    private PickerDialogHelper trustCodePicker;
    /**
     * Unlike the wharf picker there is no placeholder here, so index 0 is the first real trust
     * code and is preselected the first time the picker opens.
     */
    private int selectedTrustIndex = 0;
    /**
     * Null until a non-empty list arrives; an empty reply leaves it null, so the next tap tries
     * the load again.
     */
    private List<TrustCodeBean> trustCodeList = null;
    private TrustCodeBean selectedTrustCode = null;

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
    protected void initData() {
        super.initData();
        detailData = (EirChangeDetailData) getIntent().getSerializableExtra("info_data");
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string.apply_info_tip);
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_eir_change_apply_info;
    }

    @Override
    protected void initViews() {
        presenter = new EirChangePresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        if(detailData != null){
            ptrCodeTxt.setText(StringUtils.nullToEmpty(detailData.getPtrName()));
            // Vessel and voyage share one line joined by "/", and a missing part shows as empty;
            // vessel "A" with no voyage gives "A/".
            vesselNameVoyageNoTxt.setText(StringUtils.nullToEmpty(detailData.getVesselEname())+"/"+StringUtils.nullToEmpty(detailData.getVoyageNo()));
            cntrNoTxt.setText(StringUtils.nullToEmpty(detailData.getCntrNo()));
            leadEntryNumberTxt.setText(StringUtils.nullToEmpty(detailData.getSealNo()));
            cntrSizeTypeTxt.setText(StringUtils.nullToEmpty(detailData.getCntrSizeCode())+"/"+StringUtils.nullToEmpty(detailData.getCntrTypeCode()));
            billNbrTxt.setText(StringUtils.nullToEmpty(detailData.getBillNbr()));
            ownerCodeTxt.setText(StringUtils.nullToEmpty(detailData.getOwnerCode()));
            trustCodeTxt.setText(StringUtils.nullToEmpty(detailData.getTrustCode()));
            carNumberTxt.setText(StringUtils.nullToEmpty(detailData.getTruckNo()));
        }
        trustCodePicker = new PickerDialogHelper(this);
    }

    @OnClick({R.id.trust_code_change, R.id.next_btn})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                // The value sent as the owner code is the trust code text, which starts as the
                // detail's trust code and changes only through onPageChanged.
                final String ownerCode = trustCodeTxt.getText().toString().trim();
                if(StringUtils.isBlank(ownerCode)){
                    ToastUtils.show(context, "请更改营运人");
                    return;
                }
                // With a null detail nothing is sent, even after the blank check has passed.
                if(detailData != null){
                    showProgress();
                    //营运人变更
                    presenter.applyEirChange(new EirChangeApplyInfoParams(detailData.getBillNbr(),
                            detailData.getSealNo(), detailData.getCntrNo(), detailData.getCntrSize(), detailData.getCntrType(),
                            detailData.getRtnPlaceCode(), detailData.getTruckNo(), ownerCode, detailData.getVesselEname(), detailData.getVoyageNo()));
                }
                break;
            case R.id.trust_code_change:
                if(detailData != null){
                    // The first tap fetches the list, and onTrustCodeLoaded opens the picker when
                    // it arrives; later taps reuse the cached list without a new request.
                    if(trustCodeList == null){
                        showProgress();
                        presenter.loadEirChangeInfo();
                    }else{
                        showTrustCodePicker();
                    }
                }
                break;
        }
    }

    private List<String> trustCodeNames(List<TrustCodeBean> list){
        List<String> strings = new ArrayList<>();
        for (int i=0; i<list.size(); i++){
            TrustCodeBean bean = list.get(i);
            strings.add(bean.getTrustCode());
        }
        return strings;
    }

    private void showTrustCodePicker(){
        // An empty or missing list opens nothing.
        if(trustCodeList != null && trustCodeList.size() > 0){
            trustCodePicker.showOptions(trustCodeNames(trustCodeList), 1, selectedTrustIndex);
        }
    }

    @Override
    public void onPageChanged(int content, int position) {
        // position indexes trustCodeList directly, matching the order trustCodeNames produced.
        selectedTrustCode = trustCodeList.get(position);
        trustCodeTxt.setText(selectedTrustCode.getTrustCode());
        selectedTrustIndex = position;
    }

    @Override
    public void onMessage(String msg) {
        dismissProgress();
        ToastUtils.show(context, msg == null || "".equals(msg.trim()) ? getResources().getString(R.string.request_fail2) : msg);
    }

    @Override
    public void onSuccess(BaseResultData data) {
        showRequestError(data);
    }

    @Override
    public void onError(Throwable t) {
        handleError(t);
    }

    @Override
    public void onLoginChanged(LoginData loginData) {
        super.onLoginChanged(loginData);
        initEvents();
    }

    @Override
    public void onTrustCodeLoaded(TrustCodeData data) {
        dismissProgress();
        if(data == null || ListUtils.size(data.getData()) == 0){
            ToastUtils.show(context, "未查询到数据");
        }else{
            trustCodeList = data.getData();
            showTrustCodePicker();
        }
    }

    @Override
    public void onDetailLoaded(EirChangeDetailData data) {
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.request_success));
        // A null reply only shows the success toast and leaves the user on this screen.
        if(data != null){
            Intent intent = new Intent(context, EirChangeApplyPicActivity.class);
            // status_data is always true from this screen; edaId carries the id the server
            // returned.
            intent.putExtra("edaId", data.getEdaId());
            intent.putExtra("status_data",true);
            startActivity(intent);
            // Result 4097 is what EirChangeApplyActivity's onActivityResult waits for before
            // closing itself, so both forms end once the picture screen has been started.
            setResult(4097);
            finish();
        }
    }
}
