/*
 * Splash screen that opens MainActivity once at least 1500 ms have passed since loadData. In debug
 * mode it first shows an environment picker: one button uses the typed server address and saves it
 * to prefs, the other two select fixed URLs, and each then calls showLoading. Outside debug mode
 * showLoading runs at once. openMainAfterWait sleeps for the remaining time on an io thread, then
 * on the main thread starts MainActivity and finishes this activity.
 */
package com.jaltato.x5.mvp.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.OnClick;

import com.jaltato.x5.MainActivity;
import com.jaltato.x5.R;
import com.jaltato.x5.api.ServerUrls;
import com.jaltato.x5.statusbar.StatusBarHelper;
import com.jaltato.x5.utils.AppConfig;
import com.jaltato.x5.utils.PrefsHelper;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadingActivity extends BaseActivity {

    /**
     * Time at which openMainAfterWait began; with startTime it gives how long the screen has
     * already been shown.
     */
    private long endTime; //页面展示时间
    /**
     * Set in loadData; the 1500 ms minimum is measured from this moment.
     */
    private long startTime; //页面展示时间
    private PrefsHelper prefs;

    private EditText ipInput; //后台测试服务器ip地址
    private View loadingView, environmentView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void loadData() {
        // Translucent status bar is applied only on KitKat and later, since
        // FLAG_TRANSLUCENT_STATUS needs that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            StatusBarHelper sBarCtrl = new StatusBarHelper(this);
            sBarCtrl.setTranslucent(true);
            sBarCtrl.setStatusBarColor(R.color.transparent);
        }

        loadingView = findViewById(R.id.loading_view);

        // In debug mode the time spent in the picker counts toward the 1500 ms, so a slow choice
        // can mean no extra wait.
        startTime = System.currentTimeMillis();
        prefs = new PrefsHelper(getApplicationContext());

        if (AppConfig.debugMode) {
            environmentView = findViewById(R.id.loading_environment_select_view);
            environmentView.setVisibility(View.VISIBLE);

            ipInput = (EditText) environmentView.findViewById(R.id.environment_ip);
            // An empty default means nothing was saved, so the field is left unfilled.
            String serverIp = prefs.getStringOrDefault("server_ip", "");
            if (!serverIp.equals("")) {
                ipInput.setText(serverIp);
            }
        } else {
            showLoading();
        }
    }

    @OnClick({R.id.environment_ok, R.id.environment_test, R.id.environment_version})
    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.environment_ok: {
                // The typed text becomes the base URL as entered; it is also saved under
                // "server_ip" so the next debug launch pre-fills it.
                String serverIp = ipInput.getText().toString();
                ServerUrls.setBaseUrl(serverIp);
                ServerUrls.setAuthServerUrl(ServerUrls.intranetUrl);
                prefs.putString("server_ip", serverIp);
                break;
            }
            case R.id.environment_test: {
                ServerUrls.setBaseUrl(ServerUrls.lanUrl);
                ServerUrls.setAuthServerUrl(ServerUrls.intranetUrl);
                break;
            }
            case R.id.environment_version: {
                ServerUrls.setBaseUrl(ServerUrls.mainUrl);
                ServerUrls.setAuthServerUrl(ServerUrls.authUrl);
                break;
            }
            default: {
                // Returns before showLoading so a click from any other view leaves the picker
                // open.
                return;
            }
        }

        showLoading();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets only the translucent-status bit; the AND with its complement in the else
            // branch clears only that bit, so other window flags stay as they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void showLoading() {
        // environmentView is null outside debug mode, hence the null check before hiding it.
        if (environmentView != null && environmentView.getVisibility() == View.VISIBLE) {
            environmentView.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.VISIBLE);

        openMainAfterWait();
    }

    private void openMainAfterWait() {
        //进入 时间间隔
        endTime = System.currentTimeMillis();

        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Remaining wait: if loading starts 400 ms after startTime the thread sleeps 1100
                // ms; if it starts after 2000 ms, interval is -500 and onNext is sent with no
                // sleep.
                long interval = 1500 - (endTime - startTime);
                if (interval > 0) {
                    try {
                        Thread.sleep(interval);
                        subscriber.onNext(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupted sleep still leads to openMain, because onError below also
                        // opens it.
                        subscriber.onError(e);
                    }
                } else {
                    subscriber.onNext(0);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        openMain();
                    }

                    @Override
                    public void onNext(Object o) {
                        openMain();
                    }
                });
    }

    private void openMain() {
        startActivity(new Intent(getApplication(), MainActivity.class));
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish();
    }
}
