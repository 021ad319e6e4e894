/*
 * Hosts three tabs in a FragmentTabHost, each a MyEirFragmentbak, and closes the shared custom
 * keyboard when the user switches tabs. initIntentData may set the opening tab from the
 * currentPage extra, and initView then builds the tabs and selects that tab. Each tab's fragment
 * is tagged with its title, and the tab-change listener uses these tags to find the fragment for
 * the tab being left and the tab being entered. The activity finishes when its data observer
 * fires, and it exposes the keyboard view and its layout through getters.
 */
package com.jaltato.x5.mvp.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltato.x5.MyApplication;
import com.jaltato.x5.R;
import com.jaltato.x5.mvp.ui.fragment.MyEirFragmentbak;
import com.jaltato.x5.widget.keyboardview.SKeyboardView;

public class MyOrderActivitybak extends BaseFragmentActivity {

    @BindView(R.id.tabhost)
    FragmentTabHost mTabHost;
    @BindView(R.id.keyboard_view)
    SKeyboardView keyboardView;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;

    /**
     * One fragment class per tab. The length of this array (3) controls the loop in initTabs, so
     * tabTitles from R.array.my_eir_array and tabIcons must each have at least three entries, or
     * indexing them throws.
     */
    private Class[] tabClasses = {
            MyEirFragmentbak.class, MyEirFragmentbak.class, MyEirFragmentbak.class
    };
    private String[] tabTitles;
    private int[] tabIcons;

    /**
     * Index of the tab shown last. onTabChanged reads it before updating it, so at that point it
     * still names the tab being left.
     */
    private int selectedTab = 0;
    /**
     * Intent extra key that initIntentData reads to choose the opening tab. Any missing value
     * falls back to 0.
     */
    public static String CURRENT_PAGE_KEY = "currentPage";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order_bak;
    }

    @Override
    protected void initView() {
        tabIcons = new int[]{
                R.drawable.daijiedan,
                R.drawable.yunshuzhong,
                R.drawable.yiwancheng
        };
        tabTitles = getResources().getStringArray(R.array.my_eir_array);
        // The tag of each tab is its title string, which is how findFragmentByTag below resolves
        // the fragment behind a tab.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Only while the custom keyboard is visible, the fragment of the tab being left
                // closes it. selectedTab still holds the old index here, so tabTitles[selectedTab]
                // is that tab's tag.
                if (keyboardView.getVisibility() == View.VISIBLE) {
                    if (selectedTab == 0) {
                        MyEirFragmentbak mFragment = (MyEirFragmentbak) getSupportFragmentManager().findFragmentByTag(tabTitles[0]);
                        mFragment.closeCustomKeyboard();
                    }
                    if (selectedTab == 1) {
                        MyEirFragmentbak mFragment = (MyEirFragmentbak) getSupportFragmentManager().findFragmentByTag(tabTitles[1]);
                        mFragment.closeCustomKeyboard();

                    }
                    if (selectedTab == 2) {
                        MyEirFragmentbak mFragment = (MyEirFragmentbak) getSupportFragmentManager().findFragmentByTag(tabTitles[2]);
                        mFragment.closeCustomKeyboard();
                    }
                }
                // The fragment of the tab being entered also closes its keyboard. It can be absent
                // before the tab is first shown, which is why the null check is here.
                MyEirFragmentbak mFragment = (MyEirFragmentbak) getSupportFragmentManager().findFragmentByTag(tabId);
                if (mFragment != null) {
                    mFragment.closeCustomKeyboard();
                }
                // Updated last, so that on the next switch it identifies the tab being left.
                selectedTab = mTabHost.getCurrentTab();
            }
        });
        initTabs();
        // Shows the tab held by selectedTab: 0 by default, or the currentPage extra if
        // initIntentData has already stored it.
        mTabHost.setCurrentTab(selectedTab);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean needObserver() {
        return true;
    }

    @Override
    public void onDataUpdated() {
        super.onDataUpdated();
        // needObserver returns true, so any data-update notification closes this screen.
        finish();
    }

    private void initTabs() {
        mTabHost.setup(MyApplication.getInstance(), getSupportFragmentManager(), R.id.realtabcontent);
        //不显示分割线
        mTabHost.getTabWidget().setDividerDrawable(null);
        //添加tab标签
        int count = tabClasses.length;
        for (int i = 0; i < count; i++) {
            // The tab title doubles as the tab's tag, and the fragment behind the tab is
            // registered under that same tag.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            // Each tab receives the intent's extras, or an empty Bundle, with "type" set to its
            // index, so tabs 0, 1 and 2 get type 0, 1 and 2.
            Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            bundle.putInt("type", i);
            mTabHost.addTab(tabSpec, tabClasses[i], bundle);
            mTabHost.getTabWidget().getChildAt(i);
        }
    }

    private View createTabView(int index) {
        // Inflates one indicator per tab, using the icon and title at the same index. index must
        // be below the lengths of both arrays.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_my_order, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        imageView.setImageResource(tabIcons[index]);
        TextView textView = view.findViewById(R.id.tv_icon);
        textView.setText(tabTitles[index]);
        return view;
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.my_eir);
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        selectedTab = getIntent().getIntExtra(CURRENT_PAGE_KEY, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so both getters below return null from then on.
        keyboardView = null;
        llKeyboard = null;
    }

    /**
     * Returns the keyboard view bound from the layout, or null after onDestroy.
     */
    public SKeyboardView getKeyboardView() {
        return keyboardView;
    }

    public LinearLayout getKeyboardLayout() {
        return llKeyboard;
    }
}
