/*
 * Runs the home screen: a greeting title, a banner of four bundled images, three news category
 * tabs above a pull-to-refresh news list, and a grid of menu tiles. onCreate registers a receiver
 * for the update-change broadcast and starts RequestVersionService. initListener then either asks
 * the presenter for an auto token or loads news directly, and the presenter answers through the
 * callback methods below. The fields newsCategoryId, the adapter's tab index and pendingAutoLogin
 * carry state between tab clicks, refreshes, login and onResume. Two back presses within two
 * seconds, or shouldExit being set when the screen resumes, stop the service and end the process.
 */
package com.jaltato.x5;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.adapter.NewsInformationAdapter;
import com.jaltato.x5.banner.BannerView;
import com.jaltato.x5.bean.HomeBannerBean;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.NewPagerData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.mvp.presenter2.MainPresenter;
import com.jaltato.x5.mvp.ui.BaseFragmentActivity;
import com.jaltato.x5.mvp.ui.DriverActivity;
import com.jaltato.x5.mvp.ui.JoinCompanyActivity;
import com.jaltato.x5.mvp.ui.JoinCompanyResultActivity;
import com.jaltato.x5.mvp.ui.LoginActivity;
import com.jaltato.x5.mvp.ui.NewsDetailActivity;
import com.jaltato.x5.mvp.ui.NewsInfoActivity;
import com.jaltato.x5.mvp.ui.UpdateDialogActivity;
import com.jaltato.x5.mvp.ui.VersionInfoActivity;
import com.jaltato.x5.mvp.view.HomeCallback;
import com.jaltato.x5.service.RequestVersionService;
import com.jaltato.x5.utils.AppConfig;
import com.jaltato.x5.utils.AppUpdateUtil;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.LogUtil;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;
import com.jaltato.x5.widget.DividerItemDecoration;
import com.jaltato.x5.widget.HomeMenuPopup;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity<MainPresenter> implements
        NewsInformationAdapter.NewsItemClickListener, HomeCallback, XRecyclerView.LoadingListener {
    /**
     * Public static flag read only in onResume; when true, the next resume calls exitApp instead
     * of showing the screen normally.
     */
    public static boolean shouldExit;
    // 标题名称
    @BindView(R.id.title_name_n)
    TextView titleName1;

    // 首页主面板
    @BindView(R.id.main_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    @BindView(R.id.notice_bulletin_txt)
    TextView noticeBulletinTxt;
    @BindView(R.id.industry_information_txt)
    TextView industryInformationTxt;
    @BindView(R.id.policies_regulations_txt)
    TextView policiesRegulationsTxt;

    // 版本检测关键字
    public static String updateChangeAction = "com.uizicai.versionupdate.change";

    /**
     * Created in initView, so it is null before then; its tab index is also the tab state passed
     * on to NewsInfoActivity.
     */
    private NewsInformationAdapter newsAdapter;

    /**
     * Filled lazily by prepareBannerData with drawable resource IDs converted to strings, one
     * entry per banner page.
     */
    private List<HomeBannerBean> banners = null;
    private BannerView bannerView;

    /**
     * Starts at 0, so the first back press always sees a gap far above 2000 ms and only shows the
     * toast.
     */
    private long lastBackPressTime = 0;

    // 新闻类别编号
    private String newsCategoryId = "109101";

    private UserCenterData userCenterData = null;

    /**
     * Set by onLogin and onDataUpdated; onResume re-runs initListener while it is true, and
     * initListener clears it again.
     */
    private boolean pendingAutoLogin = false;

    /**
     * Kept so exitApp stops the same service that onCreate started; nulled afterwards so a
     * repeated exitApp skips the stop.
     */
    private Intent serviceIntent;

    /**
     * Registered in onCreate for updateChangeAction only; any other action is ignored, so the
     * dialog opens only for that broadcast.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals(updateChangeAction)) {
                    showUpdateDialog();
                }
            }
        }
    };

    /**
     * Opens UpdateDialogActivity only when AppUpdateUtil.needsUpdate reports a newer version, so a
     * broadcast alone never shows the dialog.
     */
    private void showUpdateDialog() {
        if (AppUpdateUtil.needsUpdate(getApplicationContext())) {
            Intent intent = new Intent(context, UpdateDialogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * A standard user with a non-blank stored user_name is greeted by name; the early return keeps
     * the fallback title from overwriting it, and every other case shows the plain home title.
     */
    private void updateTitle() {
        if (UserSession.isStandardUser()) {
            String name = accountHelper.getString("user_name");
            if (StringUtils.isNotBlank(name)) {
                titleName1.setText("您好，" + name + "!");
                return;
            }
        }
        // 未登录或没有用户名
        titleName1.setText("首页");
    }

    /**
     * Inserts the banner at child index 1 of contentLayout, directly after its first child. The
     * size argument is half the screen width minus 2, e.g. 1080 px gives 538.
     */
    private void initBanner() {
        prepareBannerData();
        if (bannerView == null) {
            bannerView = new BannerView(context, AppConfig.screenWidth / 2 - 2, true);
        }
        bannerView.setData(banners);
        contentLayout.addView(bannerView.getView(), 1);
    }

    /**
     * The null check builds the list once, so repeated calls never add duplicate entries.
     */
    private void prepareBannerData() {
        if (banners == null) {
            banners = new ArrayList<HomeBannerBean>();
            banners.add(new HomeBannerBean(String.valueOf(R.drawable.guntu01)));
            banners.add(new HomeBannerBean(String.valueOf(R.drawable.guntu02)));
            banners.add(new HomeBannerBean(String.valueOf(R.drawable.guntu03)));
            banners.add(new HomeBannerBean(String.valueOf(R.drawable.guntu04)));
        }
    }

    /**
     * Does not request a further page: after 500 ms it ends both list indicators and opens
     * NewsInfoActivity with the current tab index, so reading continues on that screen.
     */
    private void loadMoreNews() {
        dismissProgress();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                Intent intent = new Intent(context, NewsInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("news_index", newsAdapter.getTabIndex());
                startActivity(intent);
            }
        }, 500);
    }

    /**
     * Reloads the list for newsCategoryId, which the tab clicks change. The reply arrives in
     * onPagerLoaded, or in onCodeMessage or onError, each of which dismisses the progress shown
     * here.
     */
    private void refreshNews() {
        showProgress();
        presenter.loadNewPager("7", "1", newsCategoryId, "Y", "false", "newsPublishdt");
    }

    /**
     * Worked example: a press at t=10000 ms shows the toast and stores 10000. A press at 11500 ms
     * is 1500 ms later and exits. A press at 12500 ms instead shows the toast again and restarts
     * the window.
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show(getApplicationContext(), getResources().getString(R.string.click_again_exit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            exitApp();
        }
    }

    // Stop the update check service and exit the process.
    private void exitApp() {
        // The receiver is nulled after unregistering because unregistering the same receiver twice
        // throws IllegalArgumentException.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
            updateReceiver = null;
        }
        if (serviceIntent != null) {
            LogUtil.info("stopService....");
            stopService(serviceIntent);
            serviceIntent = null;
        }
        LogUtil.info("exitSuccess....");
        finish();
        // Kills the whole process right after finish, so later lifecycle callbacks may not run.
        System.exit(0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Colors exactly one of the three tabs as selected; any index outside 0 to 2 leaves the colors
     * unchanged.
     */
    public void updateTabColors(int index) {
        if (index == 0) {
            noticeBulletinTxt.setTextColor(context.getResources().getColor(R.color.select_btn));
            industryInformationTxt.setTextColor(context.getResources().getColor(R.color.unselect_btn));
            policiesRegulationsTxt.setTextColor(context.getResources().getColor(R.color.unselect_btn));
        } else if (index == 1) {
            noticeBulletinTxt.setTextColor(context.getResources().getColor(R.color.unselect_btn));
            industryInformationTxt.setTextColor(context.getResources().getColor(R.color.select_btn));
            policiesRegulationsTxt.setTextColor(context.getResources().getColor(R.color.unselect_btn));
        } else if (index == 2) {
            noticeBulletinTxt.setTextColor(context.getResources().getColor(R.color.unselect_btn));
            industryInformationTxt.setTextColor(context.getResources().getColor(R.color.unselect_btn));
            policiesRegulationsTxt.setTextColor(context.getResources().getColor(R.color.select_btn));
        }
    }

    /**
     * Ends every indicator, then shows the server message, or request_fail when the message is
     * null or only whitespace.
     */
    @Override
    public void onCodeMessage(int code, String message) {
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ToastUtils.show(context, message == null || "".equals(message.trim()) ?
                getResources().getString(R.string.request_fail) : message);
    }

    /**
     * Passes the clicked item's id to NewsDetailActivity as news_id.
     */
    @Override
    public void onItemClick(long id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("news_id", id);
        startActivity(intent);
    }

    /**
     * Turns basic auth off for later requests. It attaches the token to the existing login or
     * wraps it in a new LoginData, both typed 0, then saves the login and loads news. A null token
     * only dismisses the progress.
     */
    @Override
    public void onTokenLoaded(AutoTokenData data) {
        dismissProgress();
        UserSession.setUseBasicAuth(false);
        if (data != null) {
            if (UserSession.isLoggedIn()) {
                UserSession.getLoginData().setType(0);
                UserSession.getLoginData().setTokenData(data);
            } else {
                LoginData loginData = new LoginData(data);
                loginData.setType(0);
                UserSession.setLoginData(loginData);
            }
            UserSession.saveLogin(accountHelper, UserSession.getLoginData(), false);
            refreshNews();
        }
    }

    /**
     * Ends the indicators and hands the result to the base class's showResultError.
     */
    @Override
    public void onSuccess(BaseResultData data) {
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        showResultError(data);
    }

    /**
     * Sets the flag so the next onResume re-runs initListener with the new session.
     */
    @Override
    public void onLogin(LoginData loginData) {
        super.onLogin(loginData);
        updateTitle();
        // 登录后再autoLogin
        pendingAutoLogin = true;
    }

    /**
     * Replaces the adapter's items only when data is non-null, but notifies the adapter in both
     * cases.
     */
    @Override
    public void onPagerLoaded(NewPagerData data) {
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (data != null) {
            newsAdapter.setNews(data.getData());
        }
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the real name and user id. Any status other than 107703 offers a dialog: status
     * 107701 leads to JoinCompanyActivity and every other status to JoinCompanyResultActivity.
     * Status 107703 goes on to the role check below.
     */
    @Override
    public void onUserCenterLoaded(UserCenterData data) {
        dismissProgress();
        this.userCenterData = data;
        if (this.userCenterData != null) {
            UserSession.saveRealName(this.userCenterData.getUserName());
            // 保存userId
            UserSession.setUserId(this.userCenterData.getUserId());

            if (this.userCenterData.getUserStatusCode() != 107703) {
                DialogHelper.showMessageDialog(MainActivity.this,
                        "您得先成功挂靠公司方可访问！", "挂靠", "不要",
                        new DialogHelper.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                // 跳转入企业id输入界面
                                Intent intent;
                                if (userCenterData.getUserStatusCode() == 107701) {
                                    intent = new Intent(context, JoinCompanyActivity.class);
                                } else {
                                    intent = new Intent(context, JoinCompanyResultActivity.class);
                                }
                                intent.putExtra("user_center_data", userCenterData);
                                startActivity(intent);
                            }

                            @Override
                            public void onInput(String... values) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                // 验证司机权限
                int pos = 0;
                // pos lives outside the loop so it still shows the outcome afterwards. For
                // example, with three types and role 2 at index 1, the loop opens DriverActivity
                // and breaks at pos 1. With no match, pos ends at 3.
                if (userCenterData.getTypes() != null) {
                    for (; pos < userCenterData.getTypes().size(); pos++) {
                        if (userCenterData.getTypes().get(pos).getUstOprole() == 2) {
                            Intent intent = new Intent(context, DriverActivity.class);
                            intent.putExtra("user_center_data", userCenterData);
                            startActivity(intent);
                            break;
                        }
                    }
                }
                // A null type list cannot be scanned, so the user is told they lack permission and
                // the method returns.
                if (userCenterData.getTypes() == null) {
                    ToastUtils.show(context, "您没有权限登入！");
                    return;
                }
                // pos equal to the list size means no role matched; an empty list gives 0 >= 0 and
                // shows the same toast.
                if (userCenterData.getTypes() != null && pos >= userCenterData.getTypes().size()) {
                    ToastUtils.show(context, "您没有权限登入！");
                }
            }
        }
    }

    /**
     * Same indicator cleanup as the other failure path; the throwable goes to the base class's
     * handleError.
     */
    @Override
    public void onError(Throwable e) {
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        handleError(e);
    }

    @Override
    protected void initData() {
        // Every request in this class goes through this presenter, which gets this activity as
        // both its context and its callback.
        presenter = new MainPresenter(this, this);
    }

    @Override
    protected void initListener() {
        // Clears the flag first, so a resume re-runs this at most once per login or data update.
        pendingAutoLogin = false;
        // A user who is not a standard user first needs a token with basic auth on; onTokenLoaded
        // then loads news. A standard user loads news at once.
        if (!UserSession.isStandardUser()) {
            UserSession.setUseBasicAuth(true);
            showProgress();
            presenter.requestAutoToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password");
        } else {
            refreshNews();
        }
    }

    @OnClick({R.id.back_n, R.id.content1_layout, R.id.content2_layout, R.id.content3_layout,
            R.id.content4_layout, R.id.content5_layout, R.id.content6_layout, R.id.function_n
            , R.id.notice_bulletin_txt, R.id.industry_information_txt, R.id.policies_regulations_txt})
    public void onClickView(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.content1_layout:
            case R.id.content2_layout:
            case R.id.content3_layout:
            case R.id.content5_layout:
            case R.id.content6_layout:
                ToastUtils.show(context, getResources().getString(R.string.please_waiting));
                break;
            case R.id.content4_layout:
                // 获取userId
                if (UserSession.isStandardUser()) {
                    showProgress();
                    presenter.loadUserCenter();
                } else {
                    // 登入注册
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.back_n:
                new HomeMenuPopup(this).show(titleLayout);
                break;
            case R.id.function_n:
                intent = new Intent(this, VersionInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // Each tab case sets the category, the adapter index and the colors together before
            // refreshing, so they never disagree.
            case R.id.notice_bulletin_txt:
                newsCategoryId = "109101";
                newsAdapter.setTabIndex(0);
                updateTabColors(0);
                refreshNews();
                break;
            case R.id.industry_information_txt:
                newsCategoryId = "109102";
                newsAdapter.setTabIndex(1);
                updateTabColors(1);
                refreshNews();
                break;
            case R.id.policies_regulations_txt:
                newsCategoryId = "109103";
                newsAdapter.setTabIndex(2);
                updateTabColors(2);
                refreshNews();
                break;
        }
    }

    /**
     * Requests the storage permissions with request code 1 only when write access is missing and
     * no rationale should be shown; when a rationale is due, nothing is requested.
     */
    public void requestStoragePermissions() {
        final int storeCode = 1;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            } else {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, storeCode);
            }
        }
    }

    @Override
    protected void initView() {
        // The banner is added before the list is configured. The adapter receives this activity as
        // its item click listener, and the first tab is highlighted to match the initial
        // newsCategoryId.
        updateTitle();
        initBanner();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.pull_to_refresh_iconfont_downgrey);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL,
                10, ContextCompat.getColor(context, R.color.colorAccent)));
        newsAdapter = new NewsInformationAdapter(this, this);
        recyclerView.setAdapter(newsAdapter);
        // 初始情况下指定首页
        updateTabColors(0);
        requestStoragePermissions();
    }

    @Override
    protected boolean needObserver() {
        return true;
    }

    /**
     * After a data change it refreshes the title, marks a pending re-login and requests a fresh
     * token with basic auth; onTokenLoaded then saves the login and reloads news.
     */
    @Override
    public void onDataUpdated() {
        super.onDataUpdated();
        updateTitle();
        pendingAutoLogin = true;
        // 重新获取token
        UserSession.setUseBasicAuth(true);
        showProgress();
        presenter.requestAutoToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password");
    }

    // On-Back-Pressed method
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super.onKeyDown is skipped and false is returned, so handleBackPress alone
        // decides whether the app exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onLoadMore() {
        // Scrolling to the bottom hands off to NewsInfoActivity instead of paging here.
        loadMoreNews();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page of the currently selected category.
        refreshNews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册升级广播并启动检测升级服务
        IntentFilter filter = new IntentFilter();
        filter.addAction(MainActivity.updateChangeAction);
        // The receiver is registered before the service starts, so a broadcast the service sends
        // soon afterwards can still reach it.
        registerReceiver(updateReceiver, filter);
        serviceIntent = new Intent(this, RequestVersionService.class);
        startService(serviceIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked before anything else on resume; exitApp ends the process, so the steps below
        // never run in that case.
        if (shouldExit) {
            exitApp();
        }
        updateTitle();
        // Replays the token or news flow once after a login or data update that happened while the
        // screen was away.
        if (pendingAutoLogin) {
            initListener();
        }
    }
}
