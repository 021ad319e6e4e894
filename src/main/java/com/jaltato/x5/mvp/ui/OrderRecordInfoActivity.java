/*
 * Fills in a record form for a receipt and saves it through OrderRecordPresenter. The "data" extra
 * decides the mode. With a record, the form is prefilled and saved with updateOrderRecord; without
 * one, it starts at the current time and is saved with createOrderRecord under the receipt id. The
 * scene type comes from typeList through PickerDialogHelper, which reports back in
 * onPageChangedWithData, and the happen time comes from DatePicker's listener. Both keep
 * selectedType and happenTime in step with the shown text, and either success callback opens
 * OrderRecordPicActivity.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.bean.TypeBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.mvp.presenter2.OrderRecordPresenter;
import com.jaltato.x5.mvp.view.OrderRecordCallback;
import com.jaltato.x5.utils.PickerDialogHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;
import com.jaltato.x5.widget.timepicker.DatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderRecordInfoActivity extends BaseActivity<OrderRecordPresenter> implements OrderRecordCallback {

    @BindView(R.id.input_user_name_txt)
    EditText inputUserNameTxt;
    @BindView(R.id.input_time_txt)
    TextView inputTimeTxt;
    @BindView(R.id.scene_type_txt)
    TextView sceneTypeTxt;
    @BindView(R.id.happen_time_txt)
    TextView happenTimeTxt;
    @BindView(R.id.desc_txt)
    EditText descTxt;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    private String receiptId;
    /**
     * Null for a new record; once set, next_btn updates the record rather than creating one.
     */
    private OrderRecordBean orderRecord = null;
    private List<TypeBean> typeList;
    /**
     * Index into typeList of the chosen type, or -1 when an edited record's type is not in the
     * list. It also sets the picker's starting position.
     */
    private int selectedTypeIndex = -1;
    private PickerDialogHelper sceneTypePicker;
    private TypeBean selectedType = null;
    private DatePicker timePicker;
    /**
     * Replaced in loadData by the shown happen time and then by each picker choice; the picker
     * opens on this time.
     */
    private String happenTime = "2018-10-01 00:00:00";
    /**
     * Input time shown on the form, and also the second date given to DatePicker. initTimePicker
     * replaces it with the current time if it is not a valid date-time.
     */
    private String defaultDate = null;
    /**
     * Read from the "cfm_all" extra and true when the extra is absent; false leaves out the 111602
     * type.
     */
    private boolean confirmAll = true;


    /**
     * Index 0 is always the "00000" placeholder and index 1 is 111601, so the list has two entries
     * when confirmAll is false and three when it is true. It must run before any lookup into
     * typeList.
     */
    private void initTypeList() {
        typeList = new ArrayList<TypeBean>();
        typeList.add(new TypeBean("00000", "请选择场景类型"));
        typeList.add(new TypeBean("111601", "提箱交接"));
        if (confirmAll) {
            typeList.add(new TypeBean("111602", "送箱交接"));
        }

    }

    @Override
    protected void initData() {
        super.initData();
        receiptId = getIntent().getStringExtra("receiptid");
        orderRecord = (OrderRecordBean) getIntent().getSerializableExtra("data");
        confirmAll = getIntent().getBooleanExtra("cfm_all", true);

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
        return R.layout.activity_order_record_info;
    }

    @Override
    protected void initViews() {
        presenter = new OrderRecordPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {

        // Defaults to the session user's name; an edited record overwrites it below.
        inputUserNameTxt.setText(StringUtils.nullToEmpty(UserSession.getRealName()));

        sceneTypePicker = new PickerDialogHelper(this);
        initTypeList();

        if (orderRecord != null) {
            inputUserNameTxt.setText(StringUtils.nullToEmpty(orderRecord.getInputUserName()));
            // An edited record without an input date shows the current time instead.
            if (StringUtils.isNotBlank(StringUtils.nullToEmpty(orderRecord.getInputDate()))) {
                defaultDate = orderRecord.getInputDate();
                inputTimeTxt.setText(orderRecord.getInputDate());
            } else {
                defaultDate = StringUtils.formatDateTime(new Date());
                inputTimeTxt.setText(defaultDate);
            }

            sceneTypeTxt.setText(StringUtils.nullToEmpty(orderRecord.getRcpgTypeName()));
            happenTimeTxt.setText(StringUtils.nullToEmpty(orderRecord.getRcpgDate()));

            descTxt.setText(StringUtils.nullToEmpty(orderRecord.getRcpgTitle()));

            // Matches the record's type as text against each code, so type 111601 selects index 1.
            // With confirmAll false, a record of type 111602 finds no match: selectedTypeIndex
            // stays -1, selectedType stays null and saving is refused until another type is
            // picked.
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).getCol0().equals(String.valueOf(orderRecord.getRcpgType()))) {
                    selectedTypeIndex = i;
                    break;
                }
            }

        } else {
            defaultDate = StringUtils.formatDateTime(new Date());
            inputTimeTxt.setText(defaultDate);
            happenTimeTxt.setText(defaultDate);
            // a new record starts on the placeholder entry
            selectedTypeIndex = 0;
        }

        if (selectedTypeIndex != -1 && selectedTypeIndex < typeList.size()) {
            sceneTypeTxt.setText(typeList.get(selectedTypeIndex).getCol1());
            selectedType = typeList.get(selectedTypeIndex);
        }

        // For an edited record this is its rcpgDate; for a new one it is the current time.
        happenTime = happenTimeTxt.getText().toString();

        initTimePicker();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.happen_time_txt, R.id.scene_type_txt, R.id.next_btn})
    public void onClickView(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.next_btn:
                String _inputby = this.inputUserNameTxt.getText().toString().trim();
                String _inputdate = this.inputTimeTxt.getText().toString().trim();
                String _rcpctype = this.sceneTypeTxt.getText().toString().trim();
                String _rcpcdate = this.happenTimeTxt.getText().toString().trim();
                String _rcpctitle = this.descTxt.getText().toString();

                // A missing choice or the placeholder entry stops the save with a toast asking for
                // a scene type.
                if (this.selectedType == null || "00000".equals(this.selectedType.getCol0())) {
                    ToastUtils.show(context, "请选择场景类型");
                    return;
                }

                // Without a receipt id nothing is sent, and the user is asked to go back and try
                // again.
                if (StringUtils.isNotBlank(receiptId)) {
                    showProgress();

                    // An existing record is updated by its rcpgId; otherwise a new one is created
                    // under the receipt id.
                    if (orderRecord != null) {
                        this.presenter.updateOrderRecord(String.valueOf(this.orderRecord.getRcpgId()),
                                _rcpcdate,
                                _rcpctitle,
                                _rcpctitle,
                                this.selectedType != null ? this.selectedType.getCol0() : (this.orderRecord != null ? String.valueOf(this.orderRecord.getRcpgType()) : ""));
                    } else {
                        this.presenter.createOrderRecord(receiptId,
                                _rcpcdate,
                                _rcpctitle,
                                _rcpctitle,
                                this.selectedType != null ? this.selectedType.getCol0() : (this.orderRecord != null ? String.valueOf(this.orderRecord.getRcpgType()) : ""));

                    }
                } else {
                    ToastUtils.show(context, "请返回重试");
                }
                break;
            case R.id.scene_type_txt:
                // The picker opens on the current selection, and its choice arrives in
                // onPageChangedWithData.
                sceneTypePicker.showTypeOptions(typeList, 1, selectedTypeIndex);
                break;
            case R.id.happen_time_txt:
                // timePicker exists only after loadData has run initTimePicker.
                timePicker.show(happenTime);
                break;
            default:
                break;

        }
    }

    @Override
    public void onOrderRecordLoaded(OrderRecordBean data) {
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.request_success));

        // Keeps the returned record so a later tap on next updates it instead of creating another.
        this.orderRecord = data;
        Intent intent = new Intent(context, OrderRecordPicActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", data);
        startActivity(intent);

    }


    @Override
    public void onPageChangedWithData(int position, int type, Object obj) {
        super.onPageChangedWithData(position, type, obj);
        // The picker's type value is used as an index into typeList: 2 selects 111602 when that
        // entry exists, and values past the end are ignored.
        if (this.typeList != null && type < this.typeList.size()) {
            selectedTypeIndex = type;
            this.sceneTypeTxt.setText(this.typeList.get(type).getCol1());
            this.selectedType = this.typeList.get(type);
        }
    }

    private void initTimePicker() {
        // An invalid default date falls back to the current time in the same yyyy-MM-dd HH:mm:ss
        // format.
        if (!StringUtils.isValidDateTime(defaultDate)) {
            defaultDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        }

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        // A picked date updates happenTime and the shown text together. The first date string
        // passed is midnight on the first day of last year, and defaultDate is the second.
        timePicker = new DatePicker(this, new DatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String s) {
                happenTime = s;
                happenTimeTxt.setText(s);
            }
        }, (year - 1) + "-01-01 00:00:00", defaultDate);
        timePicker.setShowTime(true);
        timePicker.setLoop(false);
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onOrderRecordSaved(OrderRecordBean data) {
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.request_success));

        Intent intent = new Intent(context, OrderRecordPicActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Sends the activity's orderRecord field, not the data argument; for an edit, that is the
        // record loaded from the intent.
        intent.putExtra("data", orderRecord);
        startActivity(intent);

    }

    @Override
    public void onSuccess(BaseResultData out) {
        showRequestError(out);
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

        // Logging out closes the form.
        finish();
    }

}
