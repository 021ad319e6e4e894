/*
 * Shows an app-update dialog, downloads the new APK over HTTP on a background thread and hands the
 * file to the system package installer. The dialog's setup code configures the buttons for
 * optional or forced updates. The confirm button asks for storage permission (request code 4). If
 * that is granted, the permission callback either starts the download or, on API 26+ without
 * install rights, opens the unknown-sources settings, whose result (1025) starts the download. The
 * download runnable writes to apkFilePath and posts message codes to progressHandler (0 done, 1
 * progress, 3 failure), which updates the UI on the main thread and launches installApk.
 */
package com.jaltato.x5.mvp.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltato.x5.MainActivity;
import com.jaltato.x5.R;
import com.jaltato.x5.utils.AppUpdateUtil;
import com.jaltato.x5.utils.LogUtil;
import com.jaltato.x5.utils.PrefsHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateDialogActivity extends BaseActivity   {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cancel_img)
    ImageView cancelImg;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.download_progress_layout)
    LinearLayout downloadProgressLayout;

    /**
     * Both paths are computed once when the class loads. The download thread writes to apkFilePath
     * and installApk reads from the same path.
     */
    private static final String downloadDir = AppUpdateUtil.downloadDir;
    private static final String apkFilePath = downloadDir+"/"+AppUpdateUtil.getApkFileName();

    /**
     * Written by the download thread as a whole percentage of the expected file size.
     */
    private int downloadProgress;
    /**
     * Set in loadData when AppUpdateUtil.updateMode is "1". It hides every cancel control and
     * makes Back leave through exitToMain.
     */
    private boolean forceUpdate = false;
    /**
     * Set by the download thread once read reports end of stream. It is also checked after each
     * write to leave the loop.
     */
    boolean downloadFinished;

    /**
     * Kept so that onDestroy can interrupt a download that is still running.
     */
    private Thread downloadThread;
    /**
     * Held as fields rather than locals so the finally block can close whichever streams were
     * opened before a failure.
     */
    private InputStream inputStream = null;
    private FileOutputStream outputStream = null;

    /**
     * Stores the "update later" choice, keyed by the remote version code.
     */
    private PrefsHelper eventTracker;

    // 上次更新进度
    private int lastReportedProgress = 0;
    /**
     * Set to true when the handler receives the done message. The install button's listener checks
     * it before calling installApk again.
     */
    boolean installReady = false;

    /**
     * Opens this package's unknown-sources settings page. The result returns to onActivityResult
     * under the same code, 1025, so the two local constants must stay equal.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestInstallPermission() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        int INSTALL_REQUEST_CODE = 1025;
        startActivityForResult(
                new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), INSTALL_REQUEST_CODE);
    }

    /**
     * Gets the expected size from AppUpdateUtil.fileSize when it is positive, otherwise from the
     * response's Content-Length. It copies the body in 1 KB chunks and reports progress through
     * progressHandler. Any exception, including a failed connect or file open, posts message 3 so
     * the UI offers a retry.
     */
    private Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            try {

                URL apkUrl = new URL(AppUpdateUtil.apkUrl);

                HttpURLConnection conn = (HttpURLConnection) apkUrl.openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.connect();
                long file_size;
                if (AppUpdateUtil.fileSize > 0) {
                    file_size = AppUpdateUtil.fileSize;
                } else {
                    file_size = conn.getContentLength();
                }
                inputStream = conn.getInputStream();

                File file = new File(downloadDir);
                if (!file.exists()) {
                    // Creates the download directory and any missing parents before the output
                    // file is opened, because FileOutputStream needs the parent directory to
                    // exist.
                    file.mkdirs();
                }

                File apkFile = new File(apkFilePath);
                outputStream = new FileOutputStream(apkFile);

                int total_size = 0;
                int numread;
                byte buf[] = new byte[1024];
                while (true) {
                    numread = inputStream.read(buf);

                    total_size += numread;

                    // Worked example: with a file_size of 2,000,000, a total_size of 20,480 gives
                    // (20480 / 2000000) × 100 = 1.024, which truncates to 1.
                    downloadProgress = (int) (((float) total_size / file_size) * 100.0F);

                    Message message = progressHandler.obtainMessage();

                    message.what = 1;
                    message.arg1 = downloadProgress;

                    // Sends progress only when the percentage has risen by at least one point
                    // since the last send. This caps UI messages at about 100 per download,
                    // instead of one per 1 KB chunk.
                    if (downloadProgress >= lastReportedProgress + 1 ) {

                        progressHandler.sendMessage(message);

                        lastReportedProgress = downloadProgress;

                    }

                    // read returns -1 at end of stream. Message 0 then switches the UI to install
                    // mode and starts the installer.
                    if (numread <= 0) {
                        // 下载完成
                        progressHandler.sendEmptyMessage(0);
                        downloadFinished = true;
                        break;
                    }

                    outputStream.write(buf, 0, numread);

                    if (downloadFinished) {
                        break;
                    }
                }
                // Closes the streams after a normal finish. The finally block closes them again on
                // every path.
                outputStream.close();
                inputStream.close();

            } catch (Exception e) {
                Message message = progressHandler.obtainMessage();
                message.what = 3;
                progressHandler.sendMessage(message);
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Created as a field while the activity is constructed on the main thread, so handleMessage
     * runs there. This lets the download thread change views only through messages.
     */
    private Handler progressHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Turns the confirm button into an install button and launches the installer at
                // once. A later tap retries the install. If installApk throws, the progress UI is
                // reset and the permission request runs again, which leads back to a fresh
                // download.
                case 0: {
                    tvDes.setText("正在安装...");
                    installReady = true;
                    confirmBtn.setText("安装");
                    confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(installReady){
                                try{
                                    installApk();
                                }catch (Exception e){
                                    confirmBtn.setText("重新下载");
                                    tvDes.setText("下载 ");
                                    tvProgress.setText("0%");
                                    progressbar.setProgress(0);
                                    requestDownloadPermissions();
                                }
                            }
                            else{
                                confirmBtn.setText("重新下载");
                                tvDes.setText("下载 ");
                                tvProgress.setText("0%");
                                progressbar.setProgress(0);
                                requestDownloadPermissions();
                            }
                        }
                    });
                    installApk();
                }
                break;
                // arg1 carries the percentage. At 100 the label switches to the finished text, but
                // the bar is set the same way.
                case 1: {
                    int rate = msg.arg1;
                    if (rate < 100) {
                        tvDes.setText("下载 ");
                        tvProgress.setText(rate + "%");
                    } else {
                        tvDes.setText("已下载完毕 ");
                        tvProgress.setText(rate + "%");
                    }
                    progressbar.setProgress(rate);
                }
                break;
                case 2:
                    tvDes.setText("已取消下载");
                    break;
                // After a failure, the retry button resets the progress UI and restarts the whole
                // permission-then-download sequence.
                case 3:
                    tvDes.setText("下载失败");
                    confirmBtn.setText("重新下载");
                    confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvDes.setText("下载 ");
                            tvProgress.setText("0%");
                            progressbar.setProgress(0);
                            requestDownloadPermissions();
                        }
                    });
                    break;

            }
        }
    };

    /**
     * Every call creates and starts a new thread. beginDownload removes the confirm listener
     * first, so a second tap cannot start another one.
     */
    private void startDownloadThread() {
        tvDes.setText("连接中...");
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    private void installApk() {
        final File apkfile = new File(apkFilePath);
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(context, "com.jaltato.x5.fileprovider", apkfile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(apkfile);
        }

        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        this.startActivity(intent);

    }

    /**
     * The result arrives in onRequestPermissionsResult under request code 4, which is the only
     * code that starts a download.
     */
    private void requestDownloadPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
        }, 4);
    }

    /**
     * Shows the progress area and removes the confirm listener before the thread starts, so the
     * button does nothing while the download runs.
     */
    private void beginDownload() {
        downloadProgressLayout.setVisibility(View.VISIBLE);
        confirmBtn.setText("更新中...");
        confirmBtn.setOnClickListener(null);
        try {
            startDownloadThread();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Sets the static MainActivity.shouldExit flag, then starts MainActivity after finishing this
     * dialog.
     */
    private void exitToMain() {
        finish();
        MainActivity.shouldExit = true;
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Asks with request code 1, and only when write access is missing and no rationale should be
     * shown. onRequestPermissionsResult ignores code 1, so this request only grants access and
     * never starts a download.
     */
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
            }, 1);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_update_dialog;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Release notes from AppUpdateUtil.updateNotes are rendered as HTML. When they are blank, a
     * default string resource is shown instead.
     */
    @Override
    protected void loadData() {
        checkStoragePermission();
        downloadProgressLayout.setVisibility(View.INVISIBLE);
        eventTracker = new PrefsHelper(this);
        messageTv.setGravity(Gravity.LEFT);
        messageTv.setText(StringUtils.isNotBlank(AppUpdateUtil.updateNotes) ? Html.fromHtml(AppUpdateUtil.updateNotes) : getResources().getString(R.string.soft_update_info));
        if ("1".equals(AppUpdateUtil.updateMode)) {
            forceUpdate = true;
        }
        confirmBtn.setText(getResources().getString(R.string.soft_update_updatebtn));

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                requestDownloadPermissions();
            }
        });

        if(forceUpdate){
            cancelImg.setVisibility(View.INVISIBLE);
            line.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
            confirmBtn.setBackgroundResource(R.drawable.ok_new_selector);
        }
        else{
            cancelImg.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(getResources().getString(R.string.soft_update_later));
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The key includes the remote version code, so the choice is recorded
                    // separately for each offered version.
                    eventTracker.putString("version_update_cancel" + AppUpdateUtil.remoteVersionCode, AppUpdateUtil.remoteVersionCode + "");
                    finish();
                }
            });
            cancelImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Starts the download whatever the resultCode is. Whether install rights were actually granted
     * is not checked again here.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int INSTALL_REQUEST_CODE = 1025;
        if (requestCode == INSTALL_REQUEST_CODE) {
            beginDownload();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Interrupts the download thread, if it is still alive, and drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.info("=====downLoadThread:onDestroy");
        try {
            if (downloadThread != null && downloadThread.isAlive()) {
                LogUtil.info("=====downLoadThread:onDestroy interrupt");
                downloadThread.interrupt();
                downloadThread = null;
            }
        } catch (Exception e) {


        }
    }

    /**
     * In forced mode, Back exits through MainActivity instead of just closing the dialog. Every
     * other key, and Back in optional mode, gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (forceUpdate == false || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            exitToMain();
            return false;
        }
    }

    /**
     * Handles only request code 4 and looks only at the first result, WRITE_EXTERNAL_STORAGE. On
     * API 26+ it also needs canRequestPackageInstalls before downloading; otherwise it sends the
     * user to the settings page first.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (context.getPackageManager().canRequestPackageInstalls()) {
                        beginDownload();
                    } else {
                        requestInstallPermission();
                    }
                } else {
                    beginDownload();
                }
            } else {
                ToastUtils.show(context, "请开启存储权限！");
            }
        }
    }
}
