/*
 * A screen for applying to join a company. The user picks a company type from a fixed list, enters
 * a company code, queries it, picks one of the returned companies and submits. Picker choices come
 * back through onPageChanged, with picker id 1 for types and 2 for companies, and update the
 * selected item, its index and the role checkboxes. Query results arrive in onCompanyNameLoaded,
 * and a successful submit arrives in onResult, which opens JoinCompanyResultActivity. Both option
 * lists keep a prompt entry at index 0, so index 0 means nothing is chosen.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.CompanyNameBean;
import com.jaltato.x5.bean.TypeBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CompanyNameData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.presenter2.CompanyNamePresenter;
import com.jaltato.x5.mvp.view.CompanyNameCallback;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.PickerDialogHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class JoinCompanyActivity extends BaseActivity<CompanyNamePresenter>
    implements CompanyNameCallback {

  @BindView(R.id.company_type_txt) TextView companyTypeTxt;
  @BindView(R.id.company_code_et) EditText companyCodeEt;
  @BindView(R.id.check_txt) TextView checkTxt;
  @BindView(R.id.company_name_txt) TextView companyNameTxt;
  @BindView(R.id.checkbox_console_operator) CheckBox checkboxConsoleOperator;
  @BindView(R.id.checkbox_driver) CheckBox checkboxDriver;
  @BindView(R.id.bt_save_alert) TextView btSaveAlert;
  @BindView(R.id.apply_join_layout) LinearLayout applyJoinLayout;

  /**
   * Read from the launching intent under "user_center_data". If it is absent, submit returns
   * silently and onResult opens no result screen.
   */
  private UserCenterData userCenterData = null;
  private PickerDialogHelper picker;

  private List<TypeBean> typeOptions;
  private TypeBean selectedType = null;
  /**
   * Position in typeOptions. Index 0 is the prompt entry with an empty code and counts as no type
   * chosen.
   */
  private int selectedTypeIndex = 0;

  /**
   * Stays null until a query returns at least one company, and the company picker refuses to open
   * while it is null. A new successful query replaces it.
   */
  private List<CompanyNameBean> companyOptions = null;
  private CompanyNameBean selectedCompany = null;
  private int selectedCompanyIndex = 0;

  /**
   * Maps each type to its label (col1) in list order, so a picker position is also an index into
   * typeOptions.
   */
  private List<String> toTypeNames(List<TypeBean> source) {
    List<String> r = new ArrayList<>();
    for (int i = 0; i < source.size(); i++) {
      r.add(source.get(i).getCol1());
    }
    return r;
  }

  /**
   * Builds the type list once and keeps it on later calls. Index 0 pairs an empty code with a
   * prompt label. Every other entry pairs a type code (col0) with its label (col1).
   */
  private void initTypeOptions() {
    if (typeOptions == null) {
      typeOptions = new ArrayList<>();
      typeOptions.add(new TypeBean("", "请选择公司类型"));
      typeOptions.add(new TypeBean("103101", "船公司"));
      typeOptions.add(new TypeBean("103102", "船代"));
      typeOptions.add(new TypeBean("103103", "货代"));
      typeOptions.add(new TypeBean("103104", "货主"));
      typeOptions.add(new TypeBean("103105", "放箱公司"));
      typeOptions.add(new TypeBean("103106", "运输公司"));
      typeOptions.add(new TypeBean("103107", "码头"));
      typeOptions.add(new TypeBean("103108", "堆场"));
    }
  }

  private List<String> toCompanyNames(List<CompanyNameBean> source) {
    List<String> r = new ArrayList<>();
    for (int i = 0; i < source.size(); i++) {
      r.add(source.get(i).getCstCstmnm());
    }
    return r;
  }

  @OnClick({
      R.id.company_type_txt, R.id.check_txt, R.id.company_name_txt, R.id.bt_save_alert
  }) public void onClickView(View view) {
    String msg;
    switch (view.getId()) {
      case R.id.company_type_txt:
        // Picker id 1 tells onPageChanged the choice is a type. The current index preselects the
        // last choice.
        picker.showOptions(toTypeNames(typeOptions), 1, selectedTypeIndex);
        break;
      case R.id.check_txt:
        String code = companyCodeEt.getText().toString().trim();
        // The index test also rejects the prompt entry when the user picked it on purpose, because
        // its TypeBean is non-null.
        if (selectedType == null || selectedTypeIndex == 0) {
          msg = "请先选择公司类型";
          ToastUtils.show(context, msg);
          return;
        }
        if (StringUtils.isBlank(code)) {
          msg = "请先输入公司编号";
          ToastUtils.show(context, msg);
          return;
        }
        showProgress();
        // Sends the trimmed code and the selected type's col0. The progress shown here is
        // dismissed in onCompanyNameLoaded or onMessage.
        presenter.findCompany(code, selectedType.getCol0());
        break;

      case R.id.company_name_txt:
        if (companyOptions == null) {
          msg = "请先查询";
          ToastUtils.show(context, msg);
          return;
        }
        picker.showOptions(toCompanyNames(companyOptions), 2,
            selectedCompanyIndex);
        break;

      case R.id.bt_save_alert:
        // Without user data there is nothing to update after success, so the click is ignored.
        if (userCenterData == null) return;

        if (selectedType == null || selectedTypeIndex == 0) {
          msg = "请先选择公司类型";
          ToastUtils.show(context, msg);
          return;
        }
        if (selectedCompany == null || selectedCompanyIndex == 0) {
          msg = "请先选择公司名称";
          ToastUtils.show(context, msg);
          return;
        }

        // Type 103106 needs at least one role ticked. For every other type, onPageChanged has
        // already forced the operator box on and disabled both boxes.
        if ("103106".equals(selectedType.getCol0())) {
          if (!checkboxConsoleOperator.isChecked() && !checkboxDriver.isChecked()) {
            msg = "操作员和司机必须勾选一个";
            ToastUtils.show(context, msg);
            return;
          }
        }

        String pstnTp = "";
        // Operator only gives "1,", driver only "2", both boxes "1,2".
        if (checkboxConsoleOperator.isChecked()) pstnTp += "1,";
        if (checkboxDriver.isChecked()) pstnTp += "2";

        showProgress();
        // Submits the chosen company's id, the role string built above and a fixed code.
        presenter.joinCompany(selectedCompany.getCstId(), pstnTp, "801000102");
        break;
    }
  }

  @Override public void onResult(BaseResultData data) {
    dismissProgress();
    ToastUtils.show(context, getResources().getString(R.string.request_success));
    if (userCenterData != null) {
      if (selectedCompany != null) {
        // Updates the passed user data in place, so the result screen can read status 107702 and
        // the applied company name from it.
        userCenterData.setUserStatusCode(107702);
        userCenterData.setApplyCstId(selectedCompany.getCstId());
        userCenterData.setApplyCstName(selectedCompany.getCstCstmnm());

        // User status is pending, go to JoinCompanyResultActivity
        Intent intent = new Intent(context, JoinCompanyResultActivity.class);
        intent.putExtra("user_center_data", userCenterData);
        // Request code 4097 makes onActivityResult close this form when the result screen returns.
        startActivityForResult(intent, 4097);
      }
    }
  }

  @Override public void onMessage(String message) {
    dismissProgress();
    // A null or blank message falls back to a generic failure string.
    if (message == null || "".equals(message.trim())) {
      message = getResources().getString(R.string.request_fail2);
    }
    ToastUtils.show(context, message);
  }

  @Override public void onError(Throwable t) {
    handleError(t);
  }

  @Override protected void initData() {
    super.initData();
    userCenterData = (UserCenterData) getIntent().getSerializableExtra("user_center_data");
  }

  @Override protected String getHeaderTitle() {
    return "挂靠公司";
  }

  @Override protected boolean shouldShowHeader() {
    return true;
  }

  @Override protected boolean usesLoginObserver() {
    return true;
  }

  @Override protected int getContentLayoutId() {
    return R.layout.activity_join_company;
  }

  @Override protected void initViews() {
    presenter = new CompanyNamePresenter(this, this);
  }

  @Override protected void initEvents() {
  }

  @Override protected void loadData() {
    picker = new PickerDialogHelper(this);
    initTypeOptions();
  }

  @Override public void onLogout() {
    super.onLogout();
    finish();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any return under request 4097 closes this form and reports 4097 upward, whatever the
    // resultCode was.
    if (requestCode == 4097) {
      setResult(4097);
      finish();
    }
  }

  @Override public void onPageChanged(int type, int index) {
    // Picker id 1 is the type picker. index is used directly as a position in typeOptions.
    if (type == 1) {
      selectedType = typeOptions.get(index);
      companyTypeTxt.setText(selectedType.getCol1());
      selectedTypeIndex = index;

      // Type 103106 enables both roles with driver preselected, which gives pstnTp "2". Any other
      // type locks the choice to operator only, which gives pstnTp "1,".
      if ("103106".equals(selectedType.getCol0())) {
        checkboxConsoleOperator.setEnabled(true);
        checkboxDriver.setEnabled(true);
        checkboxConsoleOperator.setChecked(false);
        checkboxDriver.setChecked(true);
      } else {
        checkboxConsoleOperator.setEnabled(false);
        checkboxDriver.setEnabled(false);
        checkboxConsoleOperator.setChecked(true);
        checkboxDriver.setChecked(false);
      }
    } else if (type == 2) {
      // Picker id 2 is the company picker. companyOptions is non-null here because onClickView
      // opens that picker only after a query has loaded it.
      selectedCompany = companyOptions.get(index);
      companyNameTxt.setText(selectedCompany.getCstCstmnm());
      selectedCompanyIndex = index;
    }
  }

  @Override public void onLoginChanged(LoginData data) {
    super.onLoginChanged(data);
    initEvents();
  }

  @Override public void onSuccess(BaseResultData data) {
    showRequestError(data);
  }

  @Override public void onCompanyNameLoaded(CompanyNameData data) {
    dismissProgress();
    // An empty or missing result keeps the previous company list and selection unchanged.
    if (data == null || ListUtils.size(data.getData()) == 0) {
      ToastUtils.show(context, "未查询到数据");
      return;
    }

    companyOptions = data.getData();
    // Resets the selection because the old index points into the previous list.
    selectedCompany = null;
    selectedCompanyIndex = 0;
    // Inserts the prompt entry at index 0, which moves real companies to index 1 and up and
    // matches the rule that index 0 means nothing chosen.
    companyOptions.add(0, new CompanyNameBean("", "请选择公司名称"));
  }

}
