/*
 * Collects a port area, container number and truck number for an EIR change request, checks them,
 * and asks the server for the matching change detail. The wharf list is fetched through
 * WharfPresenter when events are initialised and again after a login change, and the presenter
 * answers through the WharfCallback methods. The picker's choice arrives in onPageChanged, which
 * sets the selected wharf that submitEir sends. A non-null detail opens EirChangeApplyInfoActivity
 * for result, and when that screen returns result code 4097 this one passes the same code back and
 * closes too.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.WharfBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirChangeDetailData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.data.WharfListData;
import com.jaltato.x5.mvp.presenter2.WharfPresenter;
import com.jaltato.x5.mvp.view.WharfCallback;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.PickerDialogHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.widget.AllCapsTransformation;

import java.util.ArrayList;
import java.util.List;

public class EirChangeApplyActivity extends BaseActivity<WharfPresenter> implements WharfCallback {

    @BindView(R.id.case_number_str)
    TextView caseNumberStr;
    @BindView(R.id.case_number_et)
    EditText caseNumberEt;
    @BindView(R.id.car_number_et)
    EditText carNumberEt;
    @BindView(R.id.wharf_txt)
    TextView wharfTxt;
    @BindView(R.id.bt_save_alert)
    TextView btSaveAlert;
    @BindView(R.id.apply_join_layout)
    LinearLayout applyJoinLayout;
    @BindView(R.id.wharf_str)
    TextView wharfStr;
    @BindView(R.id.wharf_layout)
    RelativeLayout wharfLayout;
    @BindView(R.id.car_number_str)
    TextView carNumberStr;
    @BindView(R.id.common_vehicles)
    CheckBox commonVehicles;
    @BindView(R.id.notice_checkbox)
    CheckBox noticeCheckbox;

    /**
     * Profile passed in the launching intent under "user_center_data"; it may be null, and then
     * the truck field is left unfilled.
     */
    private UserCenterData userCenterData = null;

    private PickerDialogHelper wharfPicker;
    /**
     * Picker position of the chosen wharf. Position 0 is the placeholder entry inserted by
     * onWharfListLoaded, so 0 here means no real wharf is chosen and saving is refused.
     */
    private int selectedWharfIndex = 0;
    /**
     * Null until the first non-empty load; while it is null, tapping the wharf field does nothing.
     */
    private List<WharfBean> wharfList = null;
    private WharfBean selectedWharf = null;

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // The screen ends when the user logs out instead of staying open.
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        userCenterData = (UserCenterData) getIntent().getSerializableExtra("user_center_data");
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string.change_apply_eir);
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_eir_change_apply;
    }

    @Override
    protected void initViews() {
        presenter = new WharfPresenter(this, this);
    }

    @Override
    protected void initEvents() {
        showProgress();
        // Progress stays visible until onWharfListLoaded or onMessage dismisses it.
        presenter.loadWharfInfo();
    }

    @Override
    protected void loadData() {
        wharfPicker = new PickerDialogHelper(this);
        // The transformation only changes how text is shown, not the stored text, which is why the
        // click handler uppercases the values again when reading them.
        caseNumberEt.setTransformationMethod(new AllCapsTransformation());
        carNumberEt.setTransformationMethod(new AllCapsTransformation());

        commonVehicles.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // Prefills the truck number from the profile's favourite truck; a null value becomes an
        // empty field.
        if (userCenterData != null) {
            carNumberEt.setText(StringUtils.nullToEmpty(userCenterData.getFavoriteTruckno()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4097 is both the request code used in onDetailLoaded and the result code
        // EirChangeApplyInfoActivity sets on success, so only that completed flow closes this
        // screen; any other result leaves the form open for another attempt.
        if (requestCode == 4097 && resultCode == 4097) {
            setResult(4097);
            finish();
        }
    }

    @OnClick({R.id.bt_save_alert, R.id.wharf_txt})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.wharf_txt:
                if(wharfList != null){
                    // Opens the picker on the names list with the current index preselected; the
                    // chosen position comes back through onPageChanged.
                    wharfPicker.showOptions(wharfNames(wharfList), 1,selectedWharfIndex);
                }
                break;
            case R.id.bt_save_alert:
                // Checks run in this order and stop at the first failure, each with its own toast:
                // wharf, container number, truck number, then the paper handover slip checkbox.
                if(selectedWharf == null || selectedWharfIndex == 0){
                    ToastUtils.show(context, "请先选择港区");
                    return;
                }

                // Trimmed and uppercased, so input " ab12 " is checked and sent as "AB12".
                final String caseNumber = caseNumberEt.getText().toString().trim().toUpperCase();
                if(StringUtils.isBlank(caseNumber)){
                    ToastUtils.show(context, "请输入箱号");
                    return;
                }

                final String carNumber = carNumberEt.getText().toString().trim().toUpperCase();
                if(StringUtils.isBlank(carNumber)){
                    ToastUtils.show(context, "请输入车号");
                    return;
                }

                if(!noticeCheckbox.isChecked()){
                    ToastUtils.show(context, "具有外港纸质交接单，才能进行下一步！");
                    return;
                }

                // A container number that fails the format check is not rejected: a Yes/No dialog
                // lets the user submit it anyway, while a valid one is submitted straight away.
                if(!StringUtils.isValidContainerCode(caseNumber)){
                    DialogHelper.showMessageDialog(EirChangeApplyActivity.this, context.getResources().getString(R.string.submit_tip3)+"\n" + "您确定提交吗？", "是", "否", new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            submitEir(caseNumber, carNumber);
                        }

                        @Override
                        public void onInput(String... textInputs) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }else{
                    submitEir(caseNumber, carNumber);
                }
                break;
        }
    }

    /**
     * Builds the names in list order, so picker positions map one to one onto wharfList indices,
     * including the placeholder at 0.
     */
    private List<String> wharfNames(List<WharfBean> list){
        List<String> strings = new ArrayList<>();
        for (int i=0; i<list.size(); i++){
            WharfBean bean = list.get(i);
            strings.add(bean.getPtrName());
        }
        return strings;
    }

    @Override
    public void onPageChanged(int content, int position) {
        // position indexes wharfList directly, which relies on the picker having been filled from
        // wharfNames(wharfList).
        selectedWharf = wharfList.get(position);
        wharfTxt.setText(selectedWharf.getPtrName());
        selectedWharfIndex = position;
    }

    private void submitEir(String caseNumber, String carNum){
        showProgress();
        // The common vehicle save is issued before the detail query, and this method does not wait
        // for it.
        if(commonVehicles.isChecked()){
            //保存常用车辆
            presenter.saveCommonVehicle(carNum);
        }
        // selectedWharf is non-null here because the click handler returns early when it is null.
        presenter.loadChangeDetail(caseNumber, selectedWharf.getPtrCode(), carNum);
    }

    @Override
    public void onMessage(String msg) {
        dismissProgress();
        // A null or whitespace-only message falls back to the generic request_fail2 text.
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
        // Reloading after a login change refetches the wharf list, and a successful reply replaces
        // the old list with a new one that has its own placeholder.
        initEvents();
    }

    @Override
    public void onWharfListLoaded(WharfListData data) {
        dismissProgress();
        // An empty or missing reply leaves wharfList as it was, so the wharf field stays inert if
        // nothing was ever loaded.
        if(data == null || ListUtils.size(data.getData()) == 0){
            ToastUtils.show(context, "未查询到数据");
        }else{
            wharfList = data.getData();
            // Inserts a placeholder with an empty code at position 0 of the returned list itself,
            // so every picker index is one higher than the matching server entry.
            wharfList.add(0, new WharfBean("", "请先选择码头"));
        }
    }

    @Override
    public void onDetailLoaded(EirChangeDetailData data) {
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.request_success));
        // A null detail still counts as success: the user gets a reminder dialog and stays on this
        // form.
        if(data == null){
            DialogHelper.showCommDialog(EirChangeApplyActivity.this, "提示：请确认相关港区接收到预录信息后再进行纸质换单送港！", "确认", "", false, null);
        }else{
            if(selectedWharf != null){
                data.setPtrName(selectedWharf.getPtrName());
                // The truck number is read again from the field rather than reused from the
                // submitted value, so an edit made while the request was running is what gets
                // passed on.
                data.setTruckNo(carNumberEt.getText().toString().trim().toUpperCase());
            }
            Intent intent = new Intent(context, EirChangeApplyInfoActivity.class);
            intent.putExtra("info_data", data);
            // Started for result so that onActivityResult can close this form when the next step
            // finishes.
            startActivityForResult(intent, 4097);
        }
    }
}
