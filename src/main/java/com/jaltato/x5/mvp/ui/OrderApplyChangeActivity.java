/*
 * Drives a change-application screen for an order in one of three modes, chosen by the showType
 * intent extra. In mode 1 the presenter loads three pick lists: companies by receiptId, depots by
 * trustId, and reasons with no key. The user picks from each list through optionPicker, and the
 * submit button sends the chosen ids plus the two text fields. Modes 2 and 3 load one existing
 * application by drRepId, show it read-only and offer only withdrawal. Presenter results come back
 * through the RepApplyCallback methods below, and each one fills only its own field or views.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.ChangeCntrReasonNameBean;
import com.jaltato.x5.bean.CompanyNameBean;
import com.jaltato.x5.bean.DepotNameBean;
import com.jaltato.x5.bean.TypeBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.ChangeCntrReasonNameData;
import com.jaltato.x5.data.CompanyNameData;
import com.jaltato.x5.data.DepotNameData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.RepApplyInfoData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.presenter2.RepApplyPresenter;
import com.jaltato.x5.mvp.view.RepApplyCallback;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.PickerDialogHelper;
import com.jaltato.x5.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderApplyChangeActivity extends BaseActivity<RepApplyPresenter> implements RepApplyCallback {

    /**
     * Bound view fields are package-private rather than private because
     * OrderApplyChangeActivity_ViewBinding, in the same package, assigns them directly.
     */
    @BindView(R.id.apply_name_txt)
    TextView companyNameTxt;

    @BindView(R.id.apply_place_txt)
    TextView depotNameTxt;

    @BindView(R.id.apply_reason_txt)
    TextView reasonNameTxt;

    /**
     * repapplyMemo and remarkDesc stay editable only in mode 1; their current text is sent
     * unchanged with the submit.
     */
    @BindView(R.id.apply_matter_et)
    TextView repapplyMemo;

    @BindView(R.id.apply_des_et)
    TextView remarkDesc;

    @BindView(R.id.apply_bt_sumbit)
    TextView applySubmit;

    @BindView(R.id.apply_bt_close)
    TextView applyCancel;

    //data
    private UserCenterData userCenterData = null;
    //company
    private List<CompanyNameBean> companyNames = null;
    private CompanyNameBean selectedCompany = null;
    /**
     * Each index stays -1 until onPageChanged records a pick, and submit refuses to run while any
     * of the three is negative; the index is also handed to showOptions as the current selection.
     */
    private int companyIndex = -1;
    //depot
    private List<DepotNameBean> depotNames = null;
    private DepotNameBean selectedDepot = null;
    private int depotIndex = -1;
    //reason
    private List<ChangeCntrReasonNameBean> reasonNames = null;
    private ChangeCntrReasonNameBean selectedReason = null;
    private int reasonIndex = -1;

    /**
     * receiptId, trustId and drRepId come from the intent in initData; companyId, depotId and
     * reasonId are copied from the picked bean in onPageChanged.
     */
    private String receiptId = "";
    private String trustId = "";
    private String drRepId = "";
    private String companyId = "";
    private String depotId = "";
    private String reasonId = "";

    /**
     * Set from the intent; loadData and onClickView branch on it, and modes 2 and 3 are handled
     * identically.
     */
    private int showType = 0;
    /**
     * Created in loadData, and the three picker branches of onClickView rely on it already
     * existing.
     */
    private PickerDialogHelper optionPicker;

    private RepApplyInfoData repApplyInfo = null;
    private List<TypeBean> companyTypes;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_apply_change_layout;
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string.change_order_tip);
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Every extra is read with getSerializableExtra and cast, so each key must carry a value
        // of the cast type.
        userCenterData = (UserCenterData) getIntent().getSerializableExtra("user_center_data");
        receiptId = (String) getIntent().getSerializableExtra("receiptid");
        trustId = (String) getIntent().getSerializableExtra("trustId");
        showType = (Integer) getIntent().getSerializableExtra("showType");
        drRepId = (String) getIntent().getSerializableExtra("drRepId");
    }

    @Override
    protected void initViews() {
        // The activity serves as both context and callback, and loadData calls into this
        // presenter, so it must be set before loadData runs.
        presenter = new RepApplyPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        optionPicker = new PickerDialogHelper(this);
        initCompanyTypes();
        // Any showType other than 1, 2 or 3 starts no load and leaves both buttons and both text
        // fields as the layout defines them.
        switch (showType) {
            case 1:
                //换箱申请
                presenter.loadCompanyName(receiptId);
                //换箱点
                presenter.loadDepotName(trustId);
                presenter.loadChangeReasons();
                applySubmit.setVisibility(View.VISIBLE);
                repapplyMemo.setEnabled(true);
                remarkDesc.setEnabled(true);
                applyCancel.setVisibility(View.GONE);
                break;
            // Modes 2 and 3 fetch the saved application, hide submit, show withdraw and lock both
            // text fields.
            case 2:
                presenter.loadRepApplyInfo(drRepId);
                applySubmit.setVisibility(View.GONE);
                applyCancel.setVisibility(View.VISIBLE);
                repapplyMemo.setEnabled(false);
                remarkDesc.setEnabled(false);
                break;
            case 3:
                presenter.loadRepApplyInfo(drRepId);
                applySubmit.setVisibility(View.GONE);
                applyCancel.setVisibility(View.VISIBLE);
                repapplyMemo.setEnabled(false);
                remarkDesc.setEnabled(false);
                break;
        }

    }

    private void initCompanyTypes() {
        //公司类型
        if (companyTypes == null) {
            companyTypes = new ArrayList<>();
            companyTypes.add(new TypeBean("", "请选择公司类型"));
            companyTypes.add(new TypeBean("103101", "船公司"));
            companyTypes.add(new TypeBean("103102", "船代"));
            companyTypes.add(new TypeBean("103103", "货代"));
            companyTypes.add(new TypeBean("103104", "货主"));
            companyTypes.add(new TypeBean("103105", "放箱公司"));
            companyTypes.add(new TypeBean("103106", "运输公司"));
            companyTypes.add(new TypeBean("103107", "码头"));
            companyTypes.add(new TypeBean("103108", "堆场"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 4097 is passed on unchanged as this screen's own result, and
        // the screen then closes.
        if (requestCode == 4097) {
            setResult(4097);
            finish();
        }

    }

    @OnClick({R.id.apply_name_txt, R.id.apply_place_txt, R.id.apply_reason_txt, R.id.apply_bt_sumbit, R.id.apply_bt_close})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.apply_name_txt:
                // Outside mode 1 the three fields ignore clicks, so a loaded application cannot be
                // edited.
                if (showType != 1) {
                    break;
                }
                // The list stays null until its load callback receives a non-empty list, so the
                // user gets a toast instead of an empty picker.
                if (companyNames != null) {
                    // The second argument, 1, 2 or 3, is the same tag that onPageChanged tests to
                    // know which list a pick belongs to.
                    optionPicker.showOptions(extractCompanyNames(companyNames), 1, companyIndex);
                } else {
                    ToastUtils.show(context, "请先查询");
                }
                break;
            case R.id.apply_place_txt:
                if (showType != 1) {
                    break;
                }
                if (depotNames != null) {
                    optionPicker.showOptions(extractDepotNames(depotNames), 2, depotIndex);
                } else {
                    ToastUtils.show(context, "请先查询");
                }
                break;
            case R.id.apply_reason_txt:
                if (showType != 1) {
                    break;
                }
                if (reasonNames != null) {
                    optionPicker.showOptions(extractReasonNames(reasonNames), 3, reasonIndex);
                } else {
                    ToastUtils.show(context, "请先查询");
                }
                break;
            case R.id.apply_bt_sumbit:
                //提交申请
                if (companyIndex < 0) {
                    ToastUtils.show(context, "请选择目标客户");
                    break;
                }
                if (depotIndex < 0) {
                    ToastUtils.show(context, "请选择换箱点");
                    break;
                }
                if (reasonIndex < 0) {
                    ToastUtils.show(context, "请选择换箱原因");
                    break;
                }
                // The progress indicator is dismissed again in onSubmitted, onResult or onMessage.
                showProgress();
                presenter.submitRepApply(receiptId,
                        companyId,
                        depotId,
                        reasonId,
                        repapplyMemo.getText().toString(),
                        remarkDesc.getText().toString());
                break;
            case R.id.apply_bt_close:
                //撤销申请
                showProgress();
                // Withdrawal uses the drRepId from the intent as is, with no check on its value.
                presenter.withdrawRepApply(drRepId);
                break;
        }
    }

    /**
     * Labels are built in the same order as the source list, so picker position i maps back to
     * element i in onPageChanged.
     */
    private List<String> extractDepotNames(List<DepotNameBean> depotNames) {
        List<String> depots = new ArrayList<>();
        for (int i = 0; i < depotNames.size(); i++) {
            depots.add(depotNames.get(i).getDepotName());
        }
        return depots;

    }

    private List<String> extractCompanyNames(List<CompanyNameBean> companys) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < companys.size(); i++) {
            names.add(companys.get(i).getCstCstmnm());
        }
        return names;
    }

    private List<String> extractReasonNames(List<ChangeCntrReasonNameBean> reasons) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < reasons.size(); i++) {
            names.add(reasons.get(i).getPtrName());
        }
        return names;
    }

    @Override
    public void onPageChanged(int index, int selectIndex) {
        Log.d("换箱", String.format("index:%1$d,selectIndex:%2$d \n", index, selectIndex));
        // index is the tag given to showOptions, and selectIndex is the position within that list.
        // Picking the third depot gives index 2 and selectIndex 2, which sets depotNames.get(2) as
        // the label, depotIndex = 2 and that bean's depot id.
        if (index == 1) {
            //选择了公司
            selectedCompany = companyNames.get(selectIndex);
            companyNameTxt.setText(selectedCompany.getCstCstmnm());
            companyIndex = selectIndex;
            companyId = selectedCompany.getCstId();
        }
        if (index == 2) {
            //选择了堆场
            selectedDepot = depotNames.get(selectIndex);
            depotNameTxt.setText(selectedDepot.getDepotName());
            depotIndex = selectIndex;
            depotId = selectedDepot.getDepotId();
        }
        if (index == 3) {
            //选择了换箱原因
            selectedReason = reasonNames.get(selectIndex);
            reasonNameTxt.setText(selectedReason.getPtrName());
            reasonIndex = selectIndex;
            reasonId = selectedReason.getPtrId();
        }
    }

    @Override
    public void onSuccess(BaseResultData data) {
        // Plain success results go through the base class's showRequestError.
        showRequestError(data);
    }

    @Override
    public void onSubmitted(BaseResultData data) {
        // Clears progress, reports success and opens MyOrderActivity on page 1; this screen is not
        // finished here.
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.request_success));
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(MyOrderActivity.currentPageExtra, 1);
        startActivity(intent);
    }

    @Override
    public void onError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void onMessage(String message) {
        dismissProgress();
        // A null or whitespace-only message is replaced with the request_fail2 string.
        ToastUtils.show(context, message == null || "".equals(message.trim()) ? getResources().getString(R.string.request_fail2) : message);
    }

    @Override
    public void onResult(BaseResultData data) {
        // Same outcome as onSubmitted: dismiss progress, toast, open MyOrderActivity on page 1.
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.request_success));
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(MyOrderActivity.currentPageExtra, 1);
        startActivity(intent);
    }

    @Override
    public void onLoginChanged(LoginData data) {
        super.onLoginChanged(data);
        initEvents();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // After logout the screen closes, because it is only usable while logged in.
        finish();
    }

    @Override
    public void onReasonLoaded(ChangeCntrReasonNameData data) {
        dismissProgress();
        // A null result or an empty list leaves reasonNames unchanged, which is null unless an
        // earlier load filled it, so a click on the reason field shows the query-first toast.
        if (data != null && ListUtils.size(data.getData()) != 0) {
            this.reasonNames = data.getData();
        } else {
            ToastUtils.show(context, "未查询到数据");
        }
    }

    @Override
    public void onCompanyNameLoaded(CompanyNameData data) {
        dismissProgress();
        if (data != null && ListUtils.size(data.getData()) != 0) {
            // Only a non-empty list replaces companyNames; indices picked earlier are kept as they
            // were.
            this.companyNames = data.getData();

        } else {
            ToastUtils.show(context, "未查询到数据");
        }
    }

    @Override
    public void onDepotNameLoaded(DepotNameData data) {
        dismissProgress();
        if (data != null && ListUtils.size(data.getData()) != 0) {
            // Same rule as the other two loaders: only a non-empty list replaces depotNames.
            this.depotNames = data.getData();
        } else {
            ToastUtils.show(context, "未查询到数据");
        }
    }

    @Override
    public void onRepApplyLoaded(RepApplyInfoData repApplyInfoData) {
        dismissProgress();
        // Only display text is filled from the saved application; no ids or indices are set, since
        // these modes never submit.
        if (repApplyInfoData != null) {
            this.repApplyInfo = repApplyInfoData;
            companyNameTxt.setText(repApplyInfo.getTrustCstName());
            depotNameTxt.setText(repApplyInfo.getRepapplyPlaceName());
            reasonNameTxt.setText(repApplyInfo.getRepapplyReaName());
            repapplyMemo.setText(repApplyInfo.getRepapplyMemo());
            remarkDesc.setText(repApplyInfo.getRemarkDesc());
        } else {
            ToastUtils.show(context, "未查询到数据");
        }
    }
}
