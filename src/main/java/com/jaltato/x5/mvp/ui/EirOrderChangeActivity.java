/*
 * Shows three tabs of the same order-change fragment in a FragmentTabHost, each told apart only by
 * the integer "type" argument it receives. initView loads the icons and titles, registers a
 * tab-change listener that asks the newly current fragment to reload, builds the tabs through
 * initTabs and createTabView, and then opens the tab whose index initIntentData read from the
 * "currentPage" extra. initIntentData must therefore run before initView, or tab 0 opens. A data
 * update reported to the activity closes it.
 */
package com.jaltato.x5.mvp.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltato.x5.MyApplication;
import com.jaltato.x5.R;
import com.jaltato.x5.mvp.ui.fragment.EirOrderChangeFragment;

public class EirOrderChangeActivity extends BaseFragmentActivity {

    /**
     * Indexed by tab position. Each array needs at least tabFragments.length entries, or
     * createTabView and initTabs throw ArrayIndexOutOfBoundsException.
     */
    private int[] tabIcons;
    /**
     * Each title is also the tab tag, and FragmentTabHost uses that tag as the fragment tag the
     * change listener looks up. Titles must therefore differ from one another, or
     * findFragmentByTag cannot tell the tabs apart.
     */
    private String[] tabTitles;

    /**
     * 这个是进入该页面的时候需要加载的第几个 tabhost
     */
    public static String CURRENT_PAGE_KEY = "currentPage";

    /**
     * Index of the tab to open first, read in initIntentData; it is 0 when the "currentPage" extra
     * is missing.
     */
    private int initialTab;

    @BindView(R.id.tabhost)
    FragmentTabHost mTabHost;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * Its length, three, sets how many tabs initTabs creates. Every entry is the same fragment
     * class, so only the "type" argument makes the tabs' contents differ.
     */
    @SuppressWarnings("rawtypes")
    private Class[] tabFragments = {EirOrderChangeFragment.class, EirOrderChangeFragment.class,
            EirOrderChangeFragment.class};

    /**
     * Inflates one indicator with no parent and fills its icon and label from the same index in
     * both arrays; for example, index 2 uses change_eir_3 and the third title.
     */
    private View createTabView(int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_my_order, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(tabIcons[index]);
        TextView tvIcon = view.findViewById(R.id.tv_icon);
        tvIcon.setText(tabTitles[index]);
        return view;
    }

    private void initTabs() {
        // setup must come before any addTab. Tab fragments are placed into the realtabcontent
        // container through the activity's support fragment manager.
        mTabHost.setup(MyApplication.getInstance(), getSupportFragmentManager(),
                R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        int count = tabFragments.length;
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles[i])
                    .setIndicator(createTabView(i));
            Bundle arguments = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            // Puts the tab index (0, 1 or 2) under "type" before the extras, if any, are handed to
            // the fragment as arguments.
            arguments.putInt("type", i);
            mTabHost.addTab(tabSpec, tabFragments[i], arguments);
            mTabHost.getTabWidget().getChildAt(i);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tabIcons = new int[]{R.drawable.change_eir_1, R.drawable.change_eir_2,
                R.drawable.change_eir_3};
        tabTitles = getResources().getStringArray(R.array.eir_order_change);
        // Registered before initTabs, so tab changes from adding tabs and from setCurrentTab
        // also reach it. The fragment may not exist yet right after a change; then nothing is
        // reloaded.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                EirOrderChangeFragment tabFragment = (EirOrderChangeFragment) getSupportFragmentManager()
                        .findFragmentByTag(tabId);
                if (tabFragment != null) {
                    tabFragment.reload();
                }
            }
        });
        initTabs();
        // Runs once every tab exists. TabHost ignores a request for the tab that is already
        // current, so with initialTab 0 no further change event fires; any other index fires the
        // listener for that tab.
        mTabHost.setCurrentTab(initialTab);
    }

    @Override
    protected boolean needObserver() {
        return true;
    }

    @Override
    public void onDataUpdated() {
        super.onDataUpdated();
        finish();
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.change_eir);
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        initialTab = getIntent().getIntExtra(CURRENT_PAGE_KEY, 0);
    }
}
