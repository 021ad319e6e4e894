/*
 * Shows a fleet screen with six collapsible sections, each made of a title, a pull icon, a divider
 * line and a content layout. loadData opens section 1 and hides the line and content of sections 2
 * to 6. After that, each tap on a section's title or pull icon toggles only that section through
 * toggleSection, and tapping content1_layout opens FleetOrderTakingActivity. The activity also
 * receives user-center callbacks: errors go to the base error handler, and a logout closes the
 * screen.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.view.UserCenterCallback;

public class FleetActivity extends BaseActivity implements UserCenterCallback {

    private UserCenterData userCenterData = null;

    @BindView(R.id.user_img)
    ImageView userImg;

    @BindView(R.id.user_name_txt)
    TextView userNameTxt;

    @BindView(R.id.user_phone_txt)
    TextView userPhoneTxt;

    @BindView(R.id.pull_img1)
    ImageView pullImg1;
    @BindView(R.id.pull_img2)
    ImageView pullImg2;
    @BindView(R.id.pull_img3)
    ImageView pullImg3;
    @BindView(R.id.pull_img4)
    ImageView pullImg4;
    @BindView(R.id.pull_img5)
    ImageView pullImg5;
    @BindView(R.id.pull_img6)
    ImageView pullImg6;

    @BindView(R.id.fleet1_line)
    View fleet1Line;
    @BindView(R.id.fleet1_layout)
    LinearLayout fleet1Layout;

    @BindView(R.id.fleet2_line)
    View fleet2Line;
    @BindView(R.id.fleet2_layout)
    LinearLayout fleet2Layout;

    @BindView(R.id.fleet3_line)
    View fleet3Line;
    @BindView(R.id.fleet3_layout)
    LinearLayout fleet3Layout;

    @BindView(R.id.fleet4_line)
    View fleet4Line;
    @BindView(R.id.fleet4_layout)
    LinearLayout fleet4Layout;

    @BindView(R.id.fleet5_line)
    View fleet5Line;
    @BindView(R.id.fleet5_layout)
    LinearLayout fleet5Layout;
    @BindView(R.id.fleet6_line)
    View fleet6Line;
    @BindView(R.id.fleet6_layout)
    LinearLayout fleet6Layout;

    /**
     * Decides from the content layout alone. GONE opens the section by setting the open icon and
     * showing the line and layout. VISIBLE or INVISIBLE closes it by setting both the line and the
     * layout to GONE, so the line and icon follow the layout even if they were out of step.
     */
    private void toggleSection(LinearLayout layout, ImageView pull, View line) {
        if (layout.getVisibility() == View.GONE) {
            pull.setImageResource(R.drawable.section_open_black);
            line.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        } else {
            pull.setImageResource(R.drawable.section_close_black);
            line.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(BaseResultData baseResultData) {
        showRequestError(baseResultData);
    }

    @Override
    public void onLoginChanged(LoginData origin) {
        super.onLoginChanged(origin);
        // initEvents is empty in this class, so a login change does only what the base class does.
        initEvents();
    }

    @Override
    public void onUserCenterLoaded(UserCenterData userCenterData) {
        dismissProgress();
    }

    @Override
    public void onError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    protected void initData() {
        super.initData();
        // Null when the intent has no "user_center_data" extra; a value of any other type makes
        // this cast throw ClassCastException.
        userCenterData = (UserCenterData) getIntent().getSerializableExtra("user_center_data");
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string.fleet_tip);
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fleet_layout;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        // Only section 1's pull icon is set here. The icons of sections 2 to 6 keep what the
        // layout gives them until they are first toggled.
        pullImg1.setImageResource(R.drawable.section_open_black);
        fleet1Line.setVisibility(View.VISIBLE);
        fleet1Layout.setVisibility(View.VISIBLE);
        fleet2Line.setVisibility(View.GONE);
        fleet2Layout.setVisibility(View.GONE);
        fleet3Line.setVisibility(View.GONE);
        fleet3Layout.setVisibility(View.GONE);
        fleet4Line.setVisibility(View.GONE);
        fleet4Layout.setVisibility(View.GONE);
        fleet5Line.setVisibility(View.GONE);
        fleet5Layout.setVisibility(View.GONE);
        fleet6Line.setVisibility(View.GONE);
        fleet6Layout.setVisibility(View.GONE);
    }

    @OnClick({R.id.title_1, R.id.pull_img1, R.id.title_2, R.id.pull_img2, R.id.title_3, R.id.pull_img3, R.id.title_4,
            R.id.pull_img4, R.id.title_5, R.id.pull_img5, R.id.title_6, R.id.pull_img6, R.id.content1_layout})
    public void onClickView(View view) {
        // A section's title and pull icon share a case, so either one toggles that section. Ids
        // not listed here do nothing.
        switch (view.getId()) {
            case R.id.title_1:
            case R.id.pull_img1:
                toggleSection(fleet1Layout, pullImg1, fleet1Line);
                break;
            case R.id.title_2:
            case R.id.pull_img2:
                toggleSection(fleet2Layout, pullImg2, fleet2Line);
                break;
            case R.id.title_3:
            case R.id.pull_img3:
                toggleSection(fleet3Layout, pullImg3, fleet3Line);
                break;
            case R.id.title_4:
            case R.id.pull_img4:
                toggleSection(fleet4Layout, pullImg4, fleet4Line);
                break;
            case R.id.title_5:
            case R.id.pull_img5:
                toggleSection(fleet5Layout, pullImg5, fleet5Line);
                break;
            case R.id.title_6:
            case R.id.pull_img6:
                toggleSection(fleet6Layout, pullImg6, fleet6Line);
                break;
            case R.id.content1_layout:
                // Starts the activity without extras, so its "type" extra falls back to 0 and the
                // first page opens.
                startActivity(new Intent(context, FleetOrderTakingActivity.class));
                break;
        }
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    @Override
    public void onLogout() {
        // Closes the screen after the base class has handled the logout.
        super.onLogout();
        finish();
    }
}
