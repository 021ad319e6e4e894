/*
 * Shows the signed-in user's profile summary and sends each tapped section to its own detail
 * screen. initEvents shows progress and asks the presenter to load. The presenter answers through
 * onUserCenterLoaded, which caches the result in userCenterData, copies name and id into
 * UserSession and fills the text views. Most detail screens receive the cached data as an extra
 * and are started with request code 0x1001. When one of them returns result 0x1001, the same load
 * runs again after one second; a login change also reloads, and logout closes the screen.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.view.UserCenterCallback;
import com.jaltato.x5.mvp.presenter2.UserCenterPresenter;
import com.jaltato.x5.utils.UserSession;

/**
 *
 * 用户
 *
 */
public class UserCenterActivity extends BaseActivity<UserCenterPresenter> implements UserCenterCallback {

	@BindView(R.id.user_img)
	ImageView userImg;

	@BindView(R.id.user_name_txt)
	TextView userNameTxt;
	@BindView(R.id.user_phone_txt)
	TextView userPhoneTxt;
	@BindView(R.id.user_certification_txt)
	TextView userCertificationTxt;
	/**
	 * Null until the first load returns, and set back to null if a later load returns null; while
	 * it is null, every section except version info ignores taps.
	 */
	private UserCenterData userCenterData = null;

	@Override
	protected String getHeaderTitle() {
		return getResources().getString(R.string.user_center_tip);
	}

	@Override
	protected boolean shouldShowHeader() {
		return true;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_user_center;
	}

	@Override
	protected void initViews() {
		// initEvents calls presenter.loadUserCenter() directly, so presenter must be assigned
		// before initEvents runs.
		presenter = new UserCenterPresenter(this, context);
	}

	@Override
	protected void initEvents() {
		// The spinner shown here is closed by onUserCenterLoaded; onActivityResult and
		// onLoginChanged reuse this method to reload.
		showProgress();
		presenter.loadUserCenter();
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 0x1001: the request code comes from startActivityForResult below, and
		// the result code is set by the child screen, as UserCertificationActivity does after a
		// successful submit.
		if (requestCode == 0x1001 && resultCode == 0x1001){
			showProgress();
			// Progress is shown at once, and the reload itself starts 1000 ms later on this
			// thread's Handler.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					initEvents();
				}
			}, 1000);
		}
	}

	@OnClick({R.id.version_infos_layout, R.id.alert_pwd_layout, R.id.alert_phone_layout,R.id.base_infos_layout,
		R.id.alert_vehicles_layout,R.id.user_certification_layout,R.id.company_below_layout})
	public void onClickView(View v) {
		Intent intent = null;
		switch (v.getId()){
			case R.id.company_below_layout:
				if(userCenterData == null){
					return;
				}
				// Status 107701 opens the join screen; any other code opens the join-result
				// screen, and both get the same extra.
				if(userCenterData.getUserStatusCode() == 107701){
					intent = new Intent(this, JoinCompanyActivity.class);
					intent.putExtra("user_center_data",userCenterData);
					startActivityForResult(intent, 0x1001);
				}else {
					intent = new Intent(this, JoinCompanyResultActivity.class);
					intent.putExtra("user_center_data",userCenterData);
					startActivityForResult(intent, 0x1001);
				}

				break;
			case R.id.base_infos_layout:
				if(userCenterData == null){
					return;
				}
				intent = new Intent(this, UserBaseInfoActivity.class);
				intent.putExtra("user_center_data",userCenterData);
				startActivityForResult(intent, 0x1001);
				break;
			case R.id.user_certification_layout:
				if(userCenterData == null){
					return;
				}
				// Status "2" opens nothing.
				if("2".equals(userCenterData.getPersonIdConfirmed())){
					return;
				}
				// Only null, "0", "1", "3" and "4" open the form, and any other value does
				// nothing; under "1" the form opens read-only. The extra key here is "data", the
				// key UserCertificationActivity reads, not "user_center_data".
				if(userCenterData.getPersonIdConfirmed() == null || "0".equals(userCenterData.getPersonIdConfirmed()) ||
					"1".equals(userCenterData.getPersonIdConfirmed()) || "3".equals(userCenterData.getPersonIdConfirmed()) ||
					"4".equals(userCenterData.getPersonIdConfirmed())){
					intent = new Intent(this, UserCertificationActivity.class);
					intent.putExtra("data",userCenterData);
					startActivityForResult(intent, 0x1001);
				}
				break;
			case R.id.alert_vehicles_layout:
				if(userCenterData == null){
					return;
				}
				intent = new Intent(this, CommonVehiclesActivity.class);
				intent.putExtra("user_center_data",userCenterData);
				startActivityForResult(intent, 0x1001);
				break;
			case R.id.alert_phone_layout:
				if(userCenterData == null){
					return;
				}
				intent = new Intent(this, UserAlertPhoneActivity.class);
				intent.putExtra("user_center_data",userCenterData);
				startActivityForResult(intent, 0x1001);
				break;
			case R.id.alert_pwd_layout:
				if(userCenterData == null){
					return;
				}
				// Started with plain startActivity, so returning from the password screen does not
				// trigger a reload.
				intent = new Intent(context, UserAlertPwdActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("user_center_data",userCenterData);
				startActivity(intent);
				break;
			case R.id.version_infos_layout:
				// Needs no profile data, so it works before the first load completes.
				intent = new Intent(this, VersionInfoActivity.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onSuccess(BaseResultData resultData) {
		showRequestError(resultData);
	}

	@Override
	public void onError(Throwable throwable) {
		handleError(throwable);
	}

	@Override
	public void onMessage(String message) {
	}

	@Override
	public void onUserCenterLoaded(UserCenterData userCenterData) {
		// Progress is closed even when the result is null; in that case the cache is cleared and
		// the views keep their old text.
		dismissProgress();
		this.userCenterData = userCenterData;
		if(this.userCenterData != null){
			UserSession.saveRealName(this.userCenterData.getUserName());
			UserSession.setUserId(this.userCenterData.getUserId());
			userNameTxt.setText(this.userCenterData.getLoginUsername());
			userPhoneTxt.setText(this.userCenterData.getPhoneNumber());
			// Statuses "1" to "4" map to their own strings; null and every other value map to
			// status0.
			if("1".equals(this.userCenterData.getPersonIdConfirmed())){
				userCertificationTxt.setText(R.string.user_certification_status1);
			}else if("2".equals(this.userCenterData.getPersonIdConfirmed())){
				userCertificationTxt.setText(R.string.user_certification_status2);
			}else if("3".equals(this.userCenterData.getPersonIdConfirmed())){
				userCertificationTxt.setText(R.string.user_certification_status3);
			}else if("4".equals(this.userCenterData.getPersonIdConfirmed())){
				userCertificationTxt.setText(R.string.user_certification_status4);
			}else {
				userCertificationTxt.setText(R.string.user_certification_status0);
			}
		}
	}

	@Override
	protected boolean usesLoginObserver() {
		return true;
	}

	@Override
	public void onLoginChanged(LoginData data) {
		super.onLoginChanged(data);
		// Reloads the profile for the new login.
		initEvents();
	}

	@Override
	public void onLogout() {
		super.onLogout();
		finish();
	}
}
