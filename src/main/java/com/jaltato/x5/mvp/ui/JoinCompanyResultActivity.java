/*
 * Shows the state of the user's company application from the status code in the passed user data.
 * The user can also resubmit to another company or cancel a pending application. loadData chooses
 * the image, texts and button visibility for each status. A cancel goes through the presenter and
 * ends in onResult, which reports 4097 and closes. A resubmit opens JoinCompanyActivity for a
 * result, and a 4097 answer from it is passed up the same way.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.presenter2.SimpleResultPresenter;
import com.jaltato.x5.mvp.view.ActionResultCallback;
import com.jaltato.x5.utils.ToastUtils;

public class JoinCompanyResultActivity extends BaseActivity<SimpleResultPresenter>
    implements ActionResultCallback {
  /**
   * Read from the launching intent in initData. When it is absent, loadData leaves the layout as
   * inflated and cancel does nothing.
   */
  private UserCenterData userCenterData = null;

  @BindView(R.id.img) ImageView img;
  @BindView(R.id.join_status) TextView joinStatus;
  @BindView(R.id.join_company_name_tip) TextView joinCompanyNameTip;
  @BindView(R.id.join_company_name) TextView joinCompanyName;
  @BindView(R.id.join_other_company) TextView joinOtherCompany;
  @BindView(R.id.cancel_apply) TextView cancelApply;

  @OnClick({ R.id.join_other_company, R.id.cancel_apply })
  public void onClickView(View view) {

    switch (view.getId()) {
      case R.id.join_other_company:
        //重新提交挂靠公司
        Intent intent = new Intent(this, JoinCompanyActivity.class);
        intent.putExtra("user_center_data", userCenterData);
        // Hands the same user data to the form so it can update the status and company fields on
        // success.
        startActivityForResult(intent, 4097);

        break;
      case R.id.cancel_apply:
        //取消挂靠公司申请
        if (userCenterData == null) return;

        showProgress();
        // Sends an empty argument. The progress shown here is dismissed in onResult.
        presenter.cancelJoinCompany("");
        break;
    }
  }

  @Override public void onError(Throwable t) {
    handleError(t);
  }

  @Override public void onSuccess(BaseResultData resultData) {
    showRequestError(resultData);
  }

  @Override public void onResult(BaseResultData data) {
    dismissProgress();
    ToastUtils.show(context, getResources().getString(R.string.request_success));

    // Reports 4097 so that JoinCompanyActivity, which started this screen under that request code,
    // closes as well.
    setResult(4097);
    finish();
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
    return R.layout.activity_join_company_result;
  }

  @Override protected void initViews() {
    presenter = new SimpleResultPresenter(this, this);
  }

  @Override protected void initEvents() {

  }

  @Override protected void loadData() {
    if (userCenterData != null) {
      // Status 107702 shows the applied company from applyCstName with both buttons visible. This
      // is the status JoinCompanyActivity sets before it opens this screen.
      if (userCenterData.getUserStatusCode() == 107702) {//申请挂靠
        img.setImageResource(R.drawable.apply_success);
        joinStatus.setText(R.string.apply_check_pending);
        joinCompanyNameTip.setText(R.string.join_company_success_tip);
        joinCompanyName.setText(userCenterData.getApplyCstName());

        joinOtherCompany.setVisibility(View.VISIBLE);
        cancelApply.setVisibility(View.VISIBLE);
      } else if (userCenterData.getUserStatusCode() == 107703) {
        img.setImageResource(R.drawable.apply_success);
        joinStatus.setText(R.string.join_company);
        joinCompanyNameTip.setText(R.string.join_company_success);
        joinCompanyName.setText(userCenterData.getUserCstName());

        joinOtherCompany.setVisibility(View.GONE);
        cancelApply.setVisibility(View.GONE);
      } else if (userCenterData.getUserStatusCode() == 107704) {
        img.setImageResource(R.drawable.apply_success);
        joinStatus.setText(R.string.join_company_fail);
        joinCompanyNameTip.setText(R.string.join_company_fail_tip);
        joinCompanyName.setText(userCenterData.getUserCstName());

        joinOtherCompany.setVisibility(View.VISIBLE);
        cancelApply.setVisibility(View.GONE);
      } else {
        // Any other code hides the image and both buttons and blanks all three texts.
        img.setVisibility(View.GONE);
        joinStatus.setText("");
        joinCompanyNameTip.setText("");
        joinCompanyName.setText("");

        joinOtherCompany.setVisibility(View.GONE);
        cancelApply.setVisibility(View.GONE);
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a form that completed its own round trip reports 4097; it has already shown the new
    // result screen, so this one passes 4097 up and closes. A back press from the form is ignored.
    if (requestCode == 4097 && resultCode == 4097) {
      setResult(4097);
      finish();
    }
  }

  @Override public void onLoginChanged(LoginData data) {
    super.onLoginChanged(data);
  }

  @Override public void onLogout() {
    super.onLogout();
    finish();
  }
}
