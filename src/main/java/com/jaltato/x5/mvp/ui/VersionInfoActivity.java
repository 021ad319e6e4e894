/*
 * Shows the installed version name and, when the user taps the version row, asks the server
 * whether a newer build exists. loadData stores the local version code that the click handler
 * later sends, so it must run before a click. The check runs on an IO thread and reports on the
 * main thread. A newer remote version fills the static update fields on AppUpdateUtil and opens
 * UpdateDialogActivity; otherwise a toast says the app is current or shows the server's error.
 * onDestroy cancels a pending request, and a logout closes the screen.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.api.ServerUrls;
import com.jaltato.x5.data.VersionData;
import com.jaltato.x5.utils.AppUpdateUtil;
import com.jaltato.x5.utils.LogUtil;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VersionInfoActivity extends BaseActivity{

    /**
     * Local version code taken from AppUpdateUtil. With 12 here and 13 from the server the update
     * dialog opens; with 13 and 13 the up-to-date toast appears.
     */
    private long currentVersionCode;
    /**
     * Held so onDestroy can cancel a check still in flight, keeping its callbacks away from a
     * destroyed activity.
     */
    private Subscription updateSubscription;

    @BindView(R.id.version_txt)
    TextView versionTxt;
    @BindView(R.id.version_layout)
    LinearLayout versionLayout;

    @Override
    protected void initData() {

    }

    @Override
    protected String getHeaderTitle() {
        return "版本信息";
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_version_info;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        currentVersionCode = AppUpdateUtil.getVersionCode(context);
        versionTxt.setText("版本号：V"+AppUpdateUtil.getVersionName(context));
    }

    @OnClick({R.id.version_layout})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.version_layout://版本更新
                showProgress();
                // Sends the platform string and the local version code. The progress shown just
                // above is dismissed in both the success callback and the error callback.
                updateSubscription = RetrofitFactory
                        .createApiWithToken(UserSession.getBasicAuthorization())
                        .checkVersion("ANDROID", String.valueOf(currentVersionCode))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<VersionData>() {
                            @Override
                            public void call(VersionData data) {
                                dismissProgress();
                                // A null response ends silently, after the progress has already
                                // been dismissed.
                                if(data == null)return;
                                // Success needs both an empty error and a data payload; anything
                                // else falls to the error toast built from error_description.
                                if(StringUtils.isBlank(data.getError())&& data.getData()!=null) {
                                    if (currentVersionCode < data.getData().getVersion()) {//有新版本
                                        //版本更新数据
                                        AppUpdateUtil.localVersionCode = currentVersionCode;
                                        AppUpdateUtil.remoteVersionCode = data.getData().getVersion();
                                        AppUpdateUtil.fileSize = data.getData().getContentLength();
                                        AppUpdateUtil.updateNotes = data.getData().getRemark();
                                        // Only a forceUpdate of exactly 1 maps to "1"; 0, 2 or any
                                        // other value maps to "0".
                                        AppUpdateUtil.updateMode = data.getData().getForceUpdate()==1?"1":"0";
                                        // A blank url becomes "". One starting with "http" is used
                                        // as is. Anything else is treated as a path on the app's
                                        // server, so "/f.apk" becomes ServerUrls.getBaseUrl() +
                                        // "/f.apk".
                                        AppUpdateUtil.apkUrl = StringUtils.isNotBlank(data.getData().getUrl()) ? data.getData().getUrl().startsWith("http") ? data.getData().getUrl() : ServerUrls.getBaseUrl()+data.getData().getUrl() : "";

                                        //版本更新弹窗显示
                                        Intent intent = new Intent(context, UpdateDialogActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The static fields are all filled before the dialog
                                        // starts; the intent itself carries none of the update
                                        // details.
                                        startActivity(intent);
                                    }else{//否则已经是最新版本
                                        ToastUtils.show(context,"您已是最新版本");
                                    }
                                }else{//返回错误
                                    ToastUtils.show(context,data.getError_description());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Network or parsing failures skip the toasts and go to the base
                                // class's handleError once the progress is hidden.
                                dismissProgress();
                                handleError(throwable);
                                LogUtil.info("version_update:"+throwable);
                            }
                        });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed without any tap, and the isUnsubscribed check
        // skips a request that has already finished.
        if (updateSubscription != null && !updateSubscription.isUnsubscribed()) {
            updateSubscription.unsubscribe();
            updateSubscription = null;
        }
    }
    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    /**
     * Login events reach this screen because usesLoginObserver returns true; a logout closes it
     * after the base handling.
     */
    @Override
    public void onLogout() {
        super.onLogout();
        finish();
    }
}
