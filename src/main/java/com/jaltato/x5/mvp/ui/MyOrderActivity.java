/*
 * Shows three tabs in a FragmentTabHost, each a MyEirFragment whose arguments are the intent
 * extras plus an int "type" equal to its index. initView installs a listener that reloads the
 * fragment tagged with the selected tab, builds the tabs and selects the tab read from the
 * "currentPage" extra. onDataUpdated closes the screen. After each onSaveInstanceState,
 * noteStateNotSaved invokes noteStateNotSaved on the framework Activity's mFragments through
 * reflection; failures are only logged.
 */
package com.jaltato.x5.mvp.ui;

import android.os.Build;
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
import com.jaltato.x5.mvp.ui.fragment.MyEirFragment;
import com.jaltato.x5.utils.LogUtil;

import java.lang.reflect.Field;

public class MyOrderActivity extends BaseFragmentActivity {
    public static String currentPageExtra = "currentPage";
    @BindView(R.id.tabhost)
    FragmentTabHost mTabHost;
    private String[] tabTitles;
    private int[] iconResIds;
    /**
     * initTabs makes one tab per entry, so tabTitles and iconResIds must hold at least three
     * items.
     */
    private Class[] tabClasses = new Class[]{MyEirFragment.class, MyEirFragment.class, MyEirFragment.class};

    private View createTabView(final int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_my_order, null);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(iconResIds[index]);
        ((TextView) view.findViewById(R.id.tv_icon)).setText(tabTitles[index]);
        return view;
    }

    private void initTabs() {
        // setup has to run before addTab; realtabcontent holds the tab fragments.
        mTabHost.setup(MyApplication.getInstance(), getSupportFragmentManager(),
                R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0, count = tabClasses.length; i < count; i++) {
            TabHost.TabSpec tabSpec =
                    mTabHost.newTabSpec(tabTitles[i])
                            .setIndicator(createTabView(i));
            Bundle b = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            // The tab index becomes "type" next to the activity's own extras: 0, 1 and 2 for the
            // three tabs.
            b.putInt("type", i);
            // FragmentTabHost creates each MyEirFragment with b as arguments and tags it with the
            // tab title, the tag the change listener searches for.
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
        iconResIds = new int[]{R.drawable.daijiedan, R.drawable.yunshuzhong, R.drawable.yiwancheng};
        tabTitles = getResources().getStringArray(R.array.my_eir_array);
        // Set before initTabs so that changes made while tabs are added, and by setCurrentTab
        // below, reach the listener. The fragment is null until it is attached under that tag.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String s) {
                MyEirFragment fragment = (MyEirFragment) getSupportFragmentManager().findFragmentByTag(s);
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
        // Any data update closes this screen.
        finish();
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.my_eir);
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    private int initialTab;

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // Defaults to the first tab when no page was requested.
        initialTab = getIntent().getIntExtra(currentPageExtra, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the call comes once the base class has saved its state.
        noteStateNotSaved();
    }

    // Calls noteStateNotSaved on the Activity's mFragments through reflection
    private void noteStateNotSaved() {
        // Skipped below Honeycomb.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }

        try {
            Class<?> clazz = this.getClass();
            // Walks up the class chain until a class whose simple name is Activity; if none
            // matches, getSuperclass reaches null and the NullPointerException lands in the catch.
            do {
                clazz = clazz.getSuperclass();
            } while (!"Activity".equals(clazz.getSimpleName()));

            Field field = clazz.getDeclaredField("mFragments");
            field.setAccessible(true);
            Object obj = field.get(this);
            // getDeclaredMethod searches only the runtime class of mFragments, not its
            // superclasses; a missing method or field also ends in the catch.
            obj.getClass().getDeclaredMethod("noteStateNotSaved").invoke(obj);
            LogUtil.debug("Successful call for noteStateNotSaved!!!");
        } catch (Exception e) {
            LogUtil.error("Exception on worka FM.noteStateNotSaved" + e);
        }
    }
}
