/*
 * Shows two order-list pages in a ViewPager under a header of two tabs and keeps the tabs'
 * highlight in step with the page shown. The page to open comes from the "type" intent extra read
 * by initIntentData, which initView passes to the pager after installing the adapter. Both taps on
 * the two tab layouts and swipes move the pager. After each pager update, the adapter's
 * finishUpdate restyles the tab texts when the current page differs from selectedTab. A data
 * update closes the screen.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.mvp.ui.fragment.FleetOrderTakingTabFragment;

public class FleetOrderTakingActivity extends BaseFragmentActivity {

    /**
     * The last page whose highlight was applied. -1 means none yet. initIntentData puts the "type"
     * extra (default 0) here until initView hands it to the pager as the page to open.
     */
    private int selectedTab = -1;

    @BindView(R.id.waiting_name)
    TextView waitingName;
    @BindView(R.id.received_name)
    TextView receivedName;
    @BindView(R.id.waiting_layout)
    RelativeLayout waitingLayout;
    @BindView(R.id.received_layout)
    RelativeLayout receivedLayout;
    @BindView(R.id.order_list_vp)
    ViewPager orderListVp;

    private void selectPage(int position) {
        // Scrolls smoothly. ViewPager clamps the position to 0..count-1, so a "type" of 5 lands on
        // page 1 and a negative one lands on page 0.
        orderListVp.setCurrentItem(position, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fleet_order_taking;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        final PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), this);
        orderListVp.setAdapter(pageAdapter);
        // selectedTab is reset to -1 before the move, so the next finishUpdate sees a change and
        // applies the first highlight, even for page 0. For "type" 1: requestedPage is 1 and
        // selectedTab is -1, then finishUpdate sets selectedTab to 1 and highlights the received
        // tab.
        int requestedPage = selectedTab;
        selectedTab = -1;
        selectPage(requestedPage);

        orderListVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                FleetOrderTakingTabFragment fragment = pageAdapter.getCurrentFragment();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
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
        return getResources().getString(R.string.fleet_order_taking_title);
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        selectedTab = getIntent().getIntExtra("type",0);
    }

    @OnClick({R.id.waiting_layout, R.id.received_layout})
    public void onClickView(View view) {
        int position;
        // Maps the waiting tab to page 0 and the received tab to page 1; any other id returns
        // without moving the pager.
        switch (view.getId()) {
            case R.id.waiting_layout:
                position = 0;
                break;
            case R.id.received_layout:
                position = 1;
                break;
            default:
                return;
        }
        selectPage(position);
    }

    /**
     * Supplies the two pages, tracks the fragment currently shown and updates the tab highlight
     * from finishUpdate. It reads the activity's views and selectedTab directly, so it works only
     * as an inner class of this activity.
     */
    class PageAdapter extends FragmentStatePagerAdapter {
        private Context context;
        private String[] titles = new String[]{"待接单", "待接单"};
        /**
         * Null until the pager first calls setPrimaryItem; after that it is the primary page's
         * fragment.
         */
        private FleetOrderTakingTabFragment currentFragment;

        public PageAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        public FleetOrderTakingTabFragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getCount() {
            // Two titles give two pages, matching the two tab layouts.
            return titles.length;
        }

        @Override
        public Fragment getItem(int pos) {
            // Positions start at 0, but the fragment is given values from 1: page 0 is created
            // with 1 and page 1 with 2. A FragmentStatePagerAdapter may call this again for a page
            // whose state it dropped.
            return FleetOrderTakingTabFragment.newInstance(pos + 1);
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return titles[pos];
        }

        @Override
        public void finishUpdate(ViewGroup arg0) {
            super.finishUpdate(arg0);
            // Runs after every pager update pass, including passes that do not change the page.
            // The early return skips restyling when the shown page is already the highlighted one.
            if (orderListVp.getCurrentItem() == selectedTab) {
                return;
            }
            selectedTab = orderListVp.getCurrentItem();
            // Only positions 0 and 1 are styled. The selected tab gets main_color and the
            // underline drawable, and the other tab gets title_name and a transparent background.
            if (selectedTab == 0) {
                waitingName.setTextColor(getResources().getColor(R.color.main_color));
                waitingName.setBackgroundResource(R.drawable.order_select_line);
                receivedName.setTextColor(getResources().getColor(R.color.title_name));
                receivedName.setBackgroundResource(R.drawable.transparent_drawable);
            } else if (selectedTab == 1) {
                waitingName.setTextColor(getResources().getColor(R.color.title_name));
                waitingName.setBackgroundResource(R.drawable.transparent_drawable);
                receivedName.setTextColor(getResources().getColor(R.color.main_color));
                receivedName.setBackgroundResource(R.drawable.order_select_line);
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Stored before super, so getCurrentFragment reflects the new primary page as soon as
            // this returns. The cast holds because getItem only creates
            // FleetOrderTakingTabFragment instances.
            currentFragment = (FleetOrderTakingTabFragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }
}
