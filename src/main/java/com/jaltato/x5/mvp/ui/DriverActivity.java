/*
 * Shows the driver's account name and phone number, taken from a UserCenterData intent extra, next
 * to a set of entries that open other screens. Each of nine content layouts opens one of three
 * list screens at tab 0, 1 or 2. An add button opens a change-application screen and passes it the
 * same UserCenterData. A UserCenterPresenter is created in initViews and reports back through the
 * callback methods, and a logout closes the screen.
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
import com.jaltato.x5.mvp.presenter2.UserCenterPresenter;
import com.jaltato.x5.mvp.view.UserCenterCallback;

/**
 * 司机中心
 */
public class DriverActivity extends BaseActivity<UserCenterPresenter> implements UserCenterCallback
{
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_name_txt)
    TextView userNameTxt;
    @BindView(R.id.user_phone_txt)
    TextView userPhoneTxt;
    /**
     * Null when no "user_center_data" extra was passed; loadData then leaves the labels untouched
     * and the add button forwards null.
     */
    private UserCenterData userCenterData = null;

    @Override
    public void onSuccess(BaseResultData resultData)
    {
        // Passes the result to the base class error display.
        showRequestError(resultData);
    }

    /**
     * Empty body, so messages from the presenter are dropped.
     */
    @Override
    public void onMessage(String message)
    {
        //不显示提示
    }

    @Override
    public void onLoginChanged(LoginData loginData)
    {
        super.onLoginChanged(loginData);
        // initEvents is empty, so only the superclass reacts to the login change.
        initEvents();
    }

    @Override
    public void onUserCenterLoaded(UserCenterData userCenterData)
    {
        // The loaded data is not displayed; only the progress indicator is closed, and the labels
        // keep the values set from the intent extra.
        dismissProgress();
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
        return getResources().getString(R.string.home_4);
    }

	@Override
	protected boolean shouldShowHeader() {
		return true;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_driver;
	}

	@Override
	protected void initViews() {
        // The activity is passed first as the presenter's callback, with the context second.
        presenter = new UserCenterPresenter(this,context);
	}

	@Override
	protected void initEvents() {
	    	
	}
	
	@Override
	protected void loadData() {
        if(userCenterData != null)
        {
            // Only the name and phone labels are filled in; userImg is bound but is not set here.
            userNameTxt.setText("账号："+ userCenterData.getLoginUsername());
            userPhoneTxt.setText("联系方式："+ userCenterData.getPhoneNumber());
        }
	}

	
	@OnClick({R.id.content1_layout,R.id.content2_layout,R.id.content3_layout,R.id.content4_layout,R.id.content5_layout,
					R.id.content6_layout,R.id.title_3_add,R.id.content7_layout,R.id.content8_layout,R.id.content9_layout})
	public void onClickView(View v) 
	{
		// Layouts 1–3, 4–6 and 7–9 map in order to tabs 0, 1 and 2 of MyOrderActivity,
		// LargeSuitcaseActivity and EirOrderChangeActivity; for example, content5_layout opens
		// LargeSuitcaseActivity at tab 1.
		Intent intent;
		switch (v.getId())
		{
            case R.id.content1_layout:
                intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra(MyOrderActivity.currentPageExtra, 0);
                startActivity(intent);
                break;
            case R.id.content2_layout:
                intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra(MyOrderActivity.currentPageExtra, 1);
                startActivity(intent);
                break;
            case R.id.content3_layout:
                intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra(MyOrderActivity.currentPageExtra, 2);
                startActivity(intent);
                break;
            // All three target screens receive the tab under the same key,
            // MyOrderActivity.currentPageExtra.
            case R.id.content4_layout:
                intent = new Intent(context, LargeSuitcaseActivity.class);
                intent.putExtra(MyOrderActivity.currentPageExtra, 0);
                startActivity(intent);
                break;
            case R.id.content5_layout:
                intent = new Intent(context, LargeSuitcaseActivity.class);
                intent.putExtra(MyOrderActivity.currentPageExtra, 1);
                startActivity(intent);
                break;
            case R.id.content6_layout:
                intent = new Intent(context, LargeSuitcaseActivity.class);
                intent.putExtra(MyOrderActivity.currentPageExtra, 2);
                startActivity(intent);
                break;
            // Only this entry forwards userCenterData, under the same "user_center_data" key that
            // initData reads.
            case R.id.title_3_add:
                intent = new Intent(context, EirChangeApplyActivity.class);
                intent.putExtra("user_center_data", userCenterData);
                startActivity(intent);
                break;
            case R.id.content7_layout:
                intent = new Intent(context, EirOrderChangeActivity.class);
                intent.putExtra(MyOrderActivity.currentPageExtra, 0);
                startActivity(intent);
                break;
            case R.id.content8_layout:
                intent = new Intent(context, EirOrderChangeActivity.class);
                intent.putExtra(MyOrderActivity.currentPageExtra, 1);
                startActivity(intent);
                break;
            case R.id.content9_layout:
                intent = new Intent(context, EirOrderChangeActivity.class);
                intent.putExtra(MyOrderActivity.currentPageExtra, 2);
                startActivity(intent);
                break;
		}
	}

    @Override
    public void onLogout()
    {
        super.onLogout();
        // The screen closes after the superclass has handled the logout.
        finish();
    }

    @Override
    protected boolean usesLoginObserver()
    {
        return true;
    }

}
