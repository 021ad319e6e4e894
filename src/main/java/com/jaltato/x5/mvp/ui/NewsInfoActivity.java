/*
 * Shows three news categories as pages of a ViewPager, with three text tabs above the pager acting
 * as its header. Clicking a tab moves the pager. After each pager update, the adapter copies the
 * current page into selectedIndex and recolors the tabs, so swipes and clicks keep the highlighted
 * tab in step. The opening page comes from the news_index extra and is clamped to 0..2. The
 * activity finishes when its data observer fires.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.mvp.ui.fragment.NewsInfoTabFragment;

/**
 * 新闻资讯
 */
public class NewsInfoActivity extends BaseFragmentActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;

    /**
     * Index of the page whose tab is highlighted. It starts at -1, which updateTabColors ignores,
     * until the intent extra or the pager sets it.
     */
    private int selectedIndex = -1;

    @Override
    protected String getTitleText() {
        return "新闻资讯";
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_news_info;
    }

    @Override
    protected void initView() {
        InfoPagerAdapter infoPagerAdapter = new InfoPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(infoPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Out-of-range values fall back to the first page. For example, a news_index of 5 or -1
        // opens page 0.
        if (selectedIndex >= 3 || selectedIndex < 0) {
            selectedIndex = 0;
        }
        // selectTab can leave the pager on the item it already shows, and finishUpdate skips
        // recoloring when the current item equals selectedIndex. The explicit call on the next
        // line is what paints the starting highlight.
        selectTab(selectedIndex);
        updateTabColors();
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

    @Override
    protected void initIntentData() {
        super.initIntentData();
        selectedIndex = getIntent().getIntExtra("news_index", 0);
    }

    class InfoPagerAdapter extends FragmentStatePagerAdapter {
        private Context context;

        private String[] titles = {"通知公告", "行业资讯", "政策法规"};

        public InfoPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * Set to the primary (visible) page fragment each time the pager reports one.
         */
        private NewsInfoTabFragment currentFragment;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (NewsInfoTabFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // Runs after every pager update. If a swipe or click moves the pager from page 0 to 1,
            // then getCurrentItem() returns 1, which differs from selectedIndex 0, so
            // selectedIndex becomes 1 and tab2 is highlighted. An equal value returns early.
            if (viewPager.getCurrentItem() == selectedIndex) {
                return;
            }
            selectedIndex = viewPager.getCurrentItem();
            updateTabColors();
        }

        @Override
        public Fragment getItem(int position) {
            // Pages 0, 1 and 2 create fragments with argument 1, 2 and 3.
            return NewsInfoTabFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // The page count is 3, which matches the three tab views and the 0..2 range that
            // updateTabColors handles.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    private void updateTabColors() {
        // Gives the tab at selectedIndex the select_btn color and the other two the unselect_btn
        // color. Values outside 0..2 leave the colors unchanged.
        if(selectedIndex == 0){
            tab1.setTextColor(context.getResources().getColor(R.color.select_btn));
            tab2.setTextColor(context.getResources().getColor(R.color.unselect_btn));
            tab3.setTextColor(context.getResources().getColor(R.color.unselect_btn));
        } else if(selectedIndex == 1){
            tab1.setTextColor(context.getResources().getColor(R.color.unselect_btn));
            tab2.setTextColor(context.getResources().getColor(R.color.select_btn));
            tab3.setTextColor(context.getResources().getColor(R.color.unselect_btn));
        } else if(selectedIndex == 2){
            tab1.setTextColor(context.getResources().getColor(R.color.unselect_btn));
            tab2.setTextColor(context.getResources().getColor(R.color.unselect_btn));
            tab3.setTextColor(context.getResources().getColor(R.color.select_btn));
        }
    }

    private void selectTab(int position){
        // Scrolls to the page with animation. The adapter's finishUpdate then updates
        // selectedIndex and the tab colors.
        viewPager.setCurrentItem(position, true);
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onClickView(View v){
        // Each tab view maps to its page index, from tab1 to page 0 through tab3 to page 2.
        switch (v.getId()){
            case R.id.tab1:
                selectTab(0);
                break;
            case R.id.tab2:
                selectTab(1);
                break;
            case R.id.tab3:
                selectTab(2);
                break;
        }
    }

}
