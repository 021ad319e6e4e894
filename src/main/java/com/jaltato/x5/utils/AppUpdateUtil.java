/*
 * Holds update-check state in static fields and decides from it whether to offer an app update.
 * Callers fill localVersionCode, remoteVersionCode, updateMode and apkUrl first. needsUpdate then
 * compares the two codes and reads a per-version cancel flag through PrefsHelper, and
 * getApkFileName derives the download file name from apkUrl. Version name and code come from the
 * PackageManager entry for this package.
 */
package com.jaltato.x5.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

public class AppUpdateUtil {
    public static long localVersionCode;
    public static long remoteVersionCode;
    public static long fileSize;
    public static String updateNotes;
    public static String apkUrl;
    public static String updateMode;
    public static boolean downloading;
    public static final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            + "/jaltato/download";

    public static String getApkFileName() {
        String fileName = "uizicai.apk";
        String url = AppUpdateUtil.apkUrl;
        if (StringUtils.isNotBlank(url)) {
            fileName = url.substring(url.lastIndexOf("/"), AppUpdateUtil.apkUrl.length());
        }
        return fileName;
    }

    public static String getVersionName(Context context) {
        String version = "4.0.2";
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return version;
        }
        try {
            version = info.versionName;
        } catch (Exception e) {
            // firendly ignore;
        }
        return version;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info.versionCode;
    }

    public static boolean needsUpdate(Context context) {
        boolean status = false;

        PrefsHelper prefsHelper = new PrefsHelper(context);
        // The cancel flag is stored per remote version. For remote code 12 the key is
        // "version_update_cancel12", so cancelling one version does not hide a later one.
        String flag = prefsHelper.getStringOrDefault("version_update_cancel" + remoteVersionCode, "");
        // Mode "1" forces the update whenever the remote code is newer and ignores any cancel
        // flag; otherwise a recorded cancel wins over a newer code.
        if ("1".equals(updateMode) && AppUpdateUtil.remoteVersionCode > AppUpdateUtil.localVersionCode) {
            status = true;
        } else if (StringUtils.isNotBlank(flag)) {
            //用户已取消过该版本的更新
            status = false;
        } else if (AppUpdateUtil.remoteVersionCode > AppUpdateUtil.localVersionCode) {
            status = true;
        }
        return status;
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }
}
