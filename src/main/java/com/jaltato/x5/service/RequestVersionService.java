/*
 * Runs a one-shot version check each time the service is started. onStartCommand calls
 * startRequestVersion, which calls requestVersion and logs any exception thrown while the request
 * is being built instead of passing it on. requestVersion sends the local versionCode to
 * checkVersion on an io thread and handles the reply on the main thread. When the server reports a
 * newer version, it fills the static AppUpdateUtil fields and broadcasts
 * MainActivity.updateChangeAction. Both the success callback and the error callback call stopSelf,
 * so the service ends after every check.
 */
package com.jaltato.x5.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jaltato.x5.MainActivity;
import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.api.ServerUrls;
import com.jaltato.x5.data.VersionData;
import com.jaltato.x5.utils.AppUpdateUtil;
import com.jaltato.x5.utils.LogUtil;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.UserSession;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 请求版本信息
 */

public class RequestVersionService extends Service {

    private Context context;

    public RequestVersionService() {
        context = this;
    }

    /**
     * 查询版本号
     */
    private void startRequestVersion() {
        LogUtil.info("RequestVersionService startRequestVersion");
        // Only synchronous failures are caught here; errors from the network call arrive in the
        // Throwable callback instead.
        try {
            requestVersion();
        } catch (Exception e) {
            LogUtil.info("RequestVersionService startRequestVersion start fail");
        }
    }

    public void requestVersion() {
        final int versionCode = AppUpdateUtil.getVersionCode(context);
        RetrofitFactory.createApiWithToken(UserSession.getBasicAuthorization())
                .checkVersion("ANDROID", String.valueOf(versionCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VersionData>() {
                    @Override
                    public void call(VersionData data) {
                        // Proceeds only when a reply exists, its error text is blank and it
                        // carries a data payload. Otherwise nothing is updated, but the service
                        // still stops.
                        if (data != null && StringUtils.isBlank(data.getError()) && data.getData() != null) {
                            // For example, a local version of 12 and a remote version of 13
                            // triggers the update; an equal or lower remote version is ignored.
                            if (versionCode < data.getData().getVersion()) {
                                AppUpdateUtil.localVersionCode = versionCode;
                                // 这里是返回服务器的版本号，和本地版本号进行比较
                                AppUpdateUtil.remoteVersionCode = data.getData().getVersion();
                                AppUpdateUtil.fileSize = data.getData().getContentLength();
                                AppUpdateUtil.updateNotes = data.getData().getRemark();
                                // Any forceUpdate value other than 1 is stored as "0".
                                AppUpdateUtil.updateMode = data.getData().getForceUpdate() == 1 ? "1" : "0";
                                // A blank url gives an empty apkUrl. A url starting with http
                                // (which also matches https) is used as is. Any other url is
                                // treated as a path and prefixed with ServerUrls.getBaseUrl().
                                AppUpdateUtil.apkUrl = StringUtils.isNotBlank(data.getData().getUrl()) ?
                                        (data.getData().getUrl().startsWith("http") ? data.getData().getUrl() : ServerUrls.getBaseUrl() + data.getData().getUrl()) : "";
                                // The broadcast is sent only after every AppUpdateUtil field is
                                // assigned, so anything reading them on receipt sees the complete
                                // set.
                                Intent intent = new Intent(MainActivity.updateChangeAction);
                                context.sendBroadcast(intent);
                            }
                        }
                        stopSelf();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.info("version_update:" + throwable);
                        stopSelf();
                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startRequestVersion();
        // Returns the default start mode from Service. The check itself runs asynchronously, and
        // stopSelf ends the service later.
        return super.onStartCommand(intent, flags, startId);
    }
}
