/*
 * Shows the user's real name, ID number and email, prefilled from the UserCenterData passed in the
 * intent. The user can save changes. Saving requires an ID type other than the placeholder and a
 * non-blank email. It sends the data through updateUserInfo with a Bearer token, fetching one
 * first through refreshAutoToken if none is cached. The ID type picker reports its selection
 * through onPageChanged. A confirmation status of "1" or "2" locks the name and ID fields, and "2"
 * also shows the verified badge.
 */
package com.jaltato.x5.mvp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.presenter2.AutoTokenPresenter2;
import com.jaltato.x5.mvp.view.RefreshCallback;
import com.jaltato.x5.utils.PickerDialogHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserBaseInfoActivity extends BaseActivity<AutoTokenPresenter2> implements RefreshCallback {

    @BindView(R.id.user_real_name_et)
    EditText userRealNameEt;
    @BindView(R.id.id_type_et)
    TextView idTypeEt;
    @BindView(R.id.card_num_et)
    EditText cardNumEt;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.bt_save_alert)
    TextView btSaveAlert;
    @BindView(R.id.user_certification_ok_layout)
    RelativeLayout userCertificationOkLayout;

    private String realName;
    private String idTypeText;
    private String cardNum;
    private String email;

    private UserCenterData userCenterData = null;
    private PickerDialogHelper idTypePicker;
    /**
     * Starts at 1 ("身份证"), so saving passes the type check without opening the picker. Index 0 is
     * the placeholder prompt.
     */
    private int idTypeIndex = 1;
    private List<String> idTypes;

    private AutoTokenData autoToken = null;
    /**
     * Becomes false when the ID confirmation status is "1" or "2". While false, tapping the type
     * field does not open the picker.
     */
    private boolean editable = true;

    @Override
    protected void initData() {
        super.initData();
        userCenterData = (UserCenterData) getIntent().getSerializableExtra("user_center_data");
    }

    @Override
    protected String getHeaderTitle() {
        return "基本信息";
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_base_info;
    }

    @Override
    protected void initViews() {
        this.presenter = new AutoTokenPresenter2(this, this);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void loadData() {
        idTypePicker = new PickerDialogHelper(this);
        //证件类型
        idTypes = new ArrayList<>();
        // Index 0 is a prompt entry. Choosing it makes saveUserInfo refuse to save.
        idTypes.add("请选择证件类型");
        idTypes.add("身份证");

        if (userCenterData != null) {
            if (StringUtils.isNotBlank(userCenterData.getUserName())) {
                userRealNameEt.setText(userCenterData.getUserName());
            }
            if (StringUtils.isNotBlank(userCenterData.getPersonId())) {
                cardNumEt.setText(userCenterData.getPersonId());
            }
            if (StringUtils.isNotBlank(userCenterData.getEmail())) {
                emailEt.setText(userCenterData.getEmail());
            }
            // Status "2" shows the verified badge and locks the fields. Status "1" locks them
            // without the badge. Any other value, including null, leaves them editable.
            if ("2".equals(userCenterData.getPersonIdConfirmed())) {
                //证件已验证
                userCertificationOkLayout.setVisibility(View.VISIBLE);
                userRealNameEt.setEnabled(false);
                cardNumEt.setEnabled(false);
                editable = false;
            } else {
                userCertificationOkLayout.setVisibility(View.GONE);
                if ("1".equals(userCenterData.getPersonIdConfirmed())) {
                    editable = false;
                } else {
                    editable = true;
                }
                userRealNameEt.setEnabled(editable);
                cardNumEt.setEnabled(editable);
            }
        }
    }

    @OnClick({R.id.bt_save_alert, R.id.id_type_et})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_save_alert:
                saveUserInfo();
                break;
            case R.id.id_type_et:
                if (editable) {
                    // The picker opens on the current selection, which is passed as both of its
                    // starting positions.
                    idTypePicker.showOptions(idTypes, idTypeIndex, idTypeIndex);
                }
                break;
        }
    }

    private void saveUserInfo() {
        // Without user data from the intent, tapping save does nothing, because the user id would
        // be missing.
        if (null != userCenterData) {
            realName = userRealNameEt.getText().toString().trim();
            idTypeText = idTypeEt.getText().toString().trim();
            cardNum = cardNumEt.getText().toString().trim();
            email = emailEt.getText().toString().trim();

            // Only the ID type and email are checked. The name and card number may be empty.
            if (idTypeIndex == 0) {
                ToastUtils.show(context, "请选择证件类型");
                return;
            } else if (StringUtils.isBlank(email)) {
                ToastUtils.show(context, "邮箱不能为空");
                return;
            }
            if (null != autoToken) {
                submitUserInfo();
            } else {
                loadAutoToken();
            }
        }
    }

    private void submitUserInfo() {
        //上传身份信息
        if (null != autoToken) {
            showProgress();
            // The user id comes from the intent data. The other values were captured by the most
            // recent saveUserInfo call.
            presenter.updateUserInfo(autoToken.getAccess_token(),
                    String.valueOf(userCenterData.getUserId()),
                    cardNum,
                    email,
                    realName);
        }
    }

    private void loadAutoToken() {
        showProgress();
        presenter.refreshAutoToken();
    }

    @Override
    public void onPageChanged(int position1, int position2) {
        super.onPageChanged(position1, position2);
        // Only the second position is used. Out-of-range values, such as 2 for this two-entry
        // list, are ignored.
        if (position2 < idTypes.size()) {
            idTypeIndex = position2;
            idTypeEt.setText(idTypes.get(position2));
        }
    }

    @Override
    public void onTokenLoaded(AutoTokenData autoToken) {
        dismissProgress();
        this.autoToken = autoToken;
        if (null != this.autoToken) {
            // The token is prefixed once and cached. A null token dismisses the progress indicator
            // and nothing is submitted.
            this.autoToken.setAccess_token("Bearer " + this.autoToken.getAccess_token());
            submitUserInfo();
        }
    }


    @Override
    public void onSuccess(BaseResultData brd) {
        // The cached token is kept here, unlike in onMessage, which clears it.
        showRequestError(brd);
    }

    @Override
    public void onMessage(String msg) {
        dismissProgress();
        // Clearing the token makes the next save fetch a new one. A null or blank message falls
        // back to the generic failure string.
        autoToken = null;
        ToastUtils.show(context, (msg == null || "".equals(msg.trim())) ? getResources().getString(R.string.request_fail2) : msg);
    }

    @Override
    public void onResult(BaseResultData brd) {
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.save_alert_success));
        // Returns result code 4097 to the caller, then closes the screen.
        setResult(4097);
        finish();
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onLoginChanged(LoginData loginData) {
        super.onLoginChanged(loginData);
        // Retries the save after a login change, using the current field values.
        saveUserInfo();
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
