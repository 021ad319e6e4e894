/*
 * Lets the user edit one vehicle number and save it. initData reads a UserCenterData extra, and
 * loadData puts its stored number into the text field. The save button validates the input and
 * then asks the SingleResultPresenter to save it, and the presenter answers through onResult,
 * onSuccess or onError. A successful save, or a child screen that returns with request code 4097,
 * ends this screen with result code 4097; a logout also closes it.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.presenter2.SingleResultPresenter;
import com.jaltato.x5.mvp.view.SimpleResultCallback;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.widget.AllCapsTransformation;

/**
 * 常用车辆修改页面
 */

public class CommonVehiclesActivity  extends BaseActivity<SingleResultPresenter> implements  SimpleResultCallback
{
	@BindView(R.id.car_number_et)
	EditText carNumberEt;
    /**
     * Null when the launching intent has no "user_center_data" extra; the field then starts empty
     * and the unchanged-value check in onClickView is skipped.
     */
    private UserCenterData userCenterData = null;
    @Override
    public void onResult(BaseResultData data)
    {
        // Success path: closes the progress shown before the request, shows a toast, reports 4097
        // to the caller and closes the screen.
        dismissProgress();
        ToastUtils.show(context,getResources().getString(R.string.request_success));
        setResult(4097);
        finish();
    }

    @Override
    public void onSuccess(BaseResultData resultData)
    {
        // Passes the result to the base class error display and does not finish the screen.
        showRequestError(resultData);
    }

    @Override
    public void onLoginChanged(LoginData loginData)
    {
        super.onLoginChanged(loginData);
        // initEvents is empty here, so after a login change only the superclass handling has an
        // effect.
        initEvents();
    }

    @Override
    public void onError(Throwable throwable)
    {
        handleError(throwable);
    }

	@Override
	protected void initData()
	{
        super.initData();
        userCenterData = (UserCenterData)getIntent().getSerializableExtra("user_center_data");
	}

	@Override
	protected String getHeaderTitle()
	{
		return getResources().getString(R.string.update_common_vehicles);
	}
	
	@Override
	protected boolean shouldShowHeader() {
		return true;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_common_vehicles;
	}

	@Override
	protected void initViews() {
        // The activity is passed as both arguments of the presenter, so its callback methods
        // receive the results.
        presenter = new SingleResultPresenter(this,this);
    }

	@Override
	protected void initEvents() {
	    	
	}
	
	@Override
	protected void loadData() {
        if(userCenterData != null)
        {
            carNumberEt.setText(StringUtils.nullToEmpty(userCenterData.getFavoriteTruckno()));
        }
		// A transformation method changes only what is displayed, not what getText() returns, so
		// the save handler uppercases the text itself.
		carNumberEt.setTransformationMethod(new AllCapsTransformation());
	}

	
	@OnClick({R.id.bt_save_alert})
	public void onClickView(View v) 
	{
		switch (v.getId())
		{
		case R.id.bt_save_alert:
            // Trimming and uppercasing mean that "  ab12 " is submitted as "AB12".
            String newText = carNumberEt.getText().toString().trim().toUpperCase();
            // Blank input and an unchanged number each show only a toast and send no request; the
            // comparison is exact, so a stored value that differs only in case counts as changed.
            if(StringUtils.isBlank(newText))
            {
                ToastUtils.show(context,"请输入车号");
            }
			else if(userCenterData != null && newText.equals(userCenterData.getFavoriteTruckno()))
			{
				ToastUtils.show(context,"车号未做修改，不能提交");
			}
			else
			{
				// Progress is dismissed in onResult once the save succeeds.
				showProgress();
				presenter.saveCommonVehicle(newText);
			}
			break;
		}
	}


    @Override
    protected boolean usesLoginObserver()
    {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4097 from a child screen is passed on to this screen's caller whatever the
        // child's result code, and the screen closes.
        if(requestCode == 4097)
        {
            setResult(4097);
            finish();
        }
    }

    @Override
    public void onLogout()
    {
        super.onLogout();
        finish();
    }
}
