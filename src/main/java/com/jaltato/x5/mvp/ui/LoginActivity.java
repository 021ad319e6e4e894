/*
 * Login screen with two ViewPager pages, a password-login fragment at 0 and an SMS-code fragment
 * at 1, switched by tapping the two header layouts. The adapter's finishUpdate copies the pager's
 * current item into currentPosition and restyles the two header labels to match. onLogin finishes
 * the activity, and the static isActive flag is true from onCreate until onDestroy.
 */
package com.jaltato.x5.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.ui.fragment.LoginPwdFragment;
import com.jaltato.x5.mvp.ui.fragment.LoginSmsCodeFragment;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseFragmentActivity {
    public static String loginStateChangeAction = "com.jaltato.x5.loginstate.change";

    private LoginPwdFragment pwdFragment;
    private LoginSmsCodeFragment smsFragment;
    private List<BaseFragment> fragments = null;
    /**
     * -1 matches no page, so the first finishUpdate always applies header styling.
     */
    private int currentPosition = -1;

    @BindView(R.id.pwd_login)
    TextView pwdLogin;
    @BindView(R.id.login_account_layout)
    LinearLayout loginAccountLayout;
    @BindView(R.id.sms_login)
    TextView smsLogin;
    @BindView(R.id.login_fast_layout)
    LinearLayout loginFastLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    private void selectPage(int index) {
        // Scrolls with animation; currentPosition and the header colours change later, in the
        // adapter's finishUpdate.
        viewPager.setCurrentItem(index, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onLogin(LoginData data) {
        super.onLogin(data);
        // A completed login closes this screen after the base handling runs.
        finish();
    }

    @Override
    protected void initView() {
        pwdFragment = new LoginPwdFragment();
        smsFragment = new LoginSmsCodeFragment();

        // The adapter's getCount and getItem read this list, so it is filled before setAdapter.
        fragments = new ArrayList<>();

        fragments.add(pwdFragment);
        fragments.add(smsFragment);

        viewPager.setCurrentItem(0);
        viewPager.setAdapter(new LoginPageAdapter(getSupportFragmentManager()));
    }

    @Override
    protected boolean needObserver() {
        return true;
    }

    @OnClick({R.id.login_account_layout, R.id.login_fast_layout})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.login_account_layout: {
                // Tapping the header of the page already shown does nothing.
                if (currentPosition != 0) {
                    selectPage(0);
                }
                break;
            }
            case R.id.login_fast_layout: {
                if (currentPosition != 1) {
                    selectPage(1);
                }
                break;
            }
            default: {
            }
        }
    }

    class LoginPageAdapter extends FragmentStatePagerAdapter {

        public LoginPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return getPageFragment(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns the instance created in initView for that position, so the same two fragment
         * objects are handed out, each time with a fresh empty arguments Bundle.
         */
        public BaseFragment getPageFragment(int position) {
            BaseFragment fragment = fragments.get(position);
            Bundle b = new Bundle();
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // finishUpdate runs after every pager update, so the early return skips restyling when
            // the page has not changed.
            int item = viewPager.getCurrentItem();
            if (item == currentPosition) {
                return;
            }
            currentPosition = viewPager.getCurrentItem();
            // Selected page gets main_color and the underline background; the other label gets
            // tip_name and a transparent background. Positions other than 0 and 1 change nothing.
            if (currentPosition == 0) {
                pwdLogin.setTextColor(context.getResources().getColor(R.color.main_color));
                pwdLogin.setBackgroundResource(R.drawable.bottom_border_main_line);
                smsLogin.setTextColor(context.getResources().getColor(R.color.tip_name));
                smsLogin.setBackgroundResource(R.color.transparent);
            } else if (currentPosition == 1) {
                pwdLogin.setTextColor(context.getResources().getColor(R.color.tip_name));
                pwdLogin.setBackgroundResource(R.color.transparent);
                smsLogin.setTextColor(context.getResources().getColor(R.color.main_color));
                smsLogin.setBackgroundResource(R.drawable.bottom_border_main_line);
            }
        }
    }

    @Override
    protected int getRightIconRes() {
        return -1;
    }

    @Override
    protected String getTitleText() {
        return "EIR·登录";
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    /**
     * Static, so one flag is shared by every instance of this activity.
     */
    public static boolean isActive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }
}
