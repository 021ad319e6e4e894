/*
 * Shows three tabs in a FragmentTabHost, each hosting a LargeSuitcaseFragment whose arguments are
 * the activity's intent extras plus an int "type" set to that tab's index. initIntentData stores
 * the requested starting tab. initView loads the icons and titles, installs a listener that calls
 * reload on the fragment found under the newly selected tab's tag, builds the tabs and then
 * selects the starting tab. The screen closes itself whenever onDataUpdated fires.
 */
package com.jaltato.x5.mvp.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltato.x5.MyApplication;
import com.jaltato.x5.R;
import com.jaltato.x5.mvp.ui.fragment.LargeSuitcaseFragment;

public class LargeSuitcaseActivity extends BaseFragmentActivity {
    /**
     * Intent extra key for the index of the tab to select first; when it is absent, initIntentData
     * falls back to tab 0.
     */
    public static String currentPageExtra = "currentPage";
    @BindView(R.id.tabhost)
    FragmentTabHost mTabHost;
    private String[] tabTitles;
    private int[] iconResIds;
    /**
     * Its length sets the tab count in initTabs, so tabTitles and iconResIds need at least three
     * entries or the indexing there throws.
     */
    private Class[] tabClasses = new Class[]{LargeSuitcaseFragment.class, LargeSuitcaseFragment.class, LargeSuitcaseFragment.class};

    /**
     * Builds one tab indicator from the shared tab layout, taking the icon and label for the same
     * index.
     */
    private View createTabView(final int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_my_order, null);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(iconResIds[index]);
        ((TextView) view.findViewById(R.id.tv_icon)).setText(tabTitles[index]);
        return view;
    }

    private void initTabs() {
        // setup has to run before any addTab; realtabcontent is the container the tab fragments
        // are placed in.
        mTabHost.setup(MyApplication.getInstance(), getSupportFragmentManager(),
                R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0, count = tabClasses.length; i < count; i++) {
            TabHost.TabSpec tabSpec =
                    mTabHost.newTabSpec(tabTitles[i])
                            .setIndicator(createTabView(i));
            Bundle b = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            // Index i goes under "type" next to whatever extras started the activity, so tab 0
            // gets type 0, tab 1 type 1 and so on.
            b.putInt("type", i);
            // Only the class and Bundle are given; FragmentTabHost creates the fragment with b as
            // its arguments and uses the tab title as its tag, which is what the change listener
            // looks up.
            mTabHost.addTab((tabSpec), tabClasses[i], b);
            TabWidget tabWidget = mTabHost.getTabWidget();
            View view = tabWidget.getChildAt(i);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        iconResIds = new int[]{R.drawable.daijiedan, R.drawable.yijiedan, R.drawable.yijujue};
        tabTitles = getResources().getStringArray(R.array.my_large_suitcase_array);
        // Set before initTabs so that tab changes made while tabs are added, and by
        // setCurrentTab below, reach the listener. The fragment is null until FragmentTabHost has
        // attached it under that tag.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String s) {
                LargeSuitcaseFragment fragment = (LargeSuitcaseFragment) getSupportFragmentManager().findFragmentByTag(s);
                if(fragment!=null){
                    fragment.reload();
                }
            }
        });
        initTabs();
        mTabHost.setCurrentTab(initialTab);
    }

    @Override
    protected boolean needObserver() {
        return true;
    }

    @Override
    public void onDataUpdated() {
        super.onDataUpdated();
        // Any data-update notification closes this screen.
        finish();
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.large_suitcase);
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    private int initialTab;

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // Defaults to 0, the first tab, when the caller passed no page.
        initialTab = getIntent().getIntExtra(currentPageExtra, 0);
    }

}
