/*
 * Downloads an update APK, reports progress in a notification, then opens the system installer for
 * the file. onStartCommand reads the URL from the down_url extra, posts an ongoing notification
 * and starts a thread, which in turn starts downloadTask on another thread. downloadTask streams
 * the response into downloadFilePath and posts messages to handler: 1 for progress, 0 for end of
 * stream, 3 for failure. handler updates or replaces notification id 0, launches the installer on
 * message 0, and calls stopSelf after failure or once progress reaches 100. The download thread
 * and handler share notification, progress and downloadFinished.
 */
package com.jaltato.x5.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;

import com.jaltato.x5.MainActivity;
import com.jaltato.x5.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    /**
     * Both paths are fixed when the class loads, from AppUpdateUtil.downloadDir and
     * getApkFileName().
     */
    private static final String downloadDir = AppUpdateUtil.downloadDir;
    private static final String downloadFilePath = downloadDir + "/" + AppUpdateUtil.getApkFileName();
    private String notificationText = "JALTATO 正在下载...";
    private Context context;

    public DownloadService() {
        this.context = this;
    }

    /**
     * The handler is created with no Looper argument during service construction, so it binds to
     * the main thread. All notification changes therefore run there, not on the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Cases that return skip stopSelf. Only case 1 at 100 or above and case 3 reach the
            // break and stop the service.
            switch (msg.what) {
                // 正在下载文件
                case 1:
                    int progress = msg.arg1;
                    // Below 100, the custom view's text and bar are refreshed in place, and the
                    // same notification id 0 is posted again.
                    if (progress < 100) {
                        RemoteViews contentView = notification.contentView;
                        contentView.setTextViewText(R.id.tv_progress, progress + "%");
                        contentView.setProgressBar(R.id.progressbar, 100, progress, false);

                        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        notification.contentIntent = contentIntent;
                        notificationManager.notify(0, notification);
                        return;
                    } else {
                        // At 100, the ongoing flag is replaced by auto-cancel. A separate
                        // completion notification is then posted under id R.mipmap.ic_launcher, so
                        // it does not replace notification 0.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        // 取消notification样式
                        notification.contentView = null;

                        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                        Notification.Builder builder = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // On API 26 and above, this builder relies on the PUSH_NOTIFY_ID
                            // channel created in showStartNotification.
                            builder = new Notification.Builder(context, "PUSH_NOTIFY_ID");
                        } else {
                            builder = new Notification.Builder(context);
                        }
                        builder.setContentTitle("下载完成");
                        builder.setContentText("文件已下载完毕");
                        builder.setSmallIcon(R.mipmap.ic_launcher);

                        manager.notify(R.mipmap.ic_launcher, builder.build());
                    }

                    break;
                // 下载完成
                case 0:
                    // Message 0 removes the progress notification and opens the installer; it
                    // returns without calling stopSelf.
                    notificationManager.cancel(0);
                    installApk();
                    return;
                // 下载失败
                case 3:
                    // On failure the notification becomes auto-cancel and shows the failure text
                    // in a new custom view. Tapping it opens MainActivity.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    RemoteViews rv = new RemoteViews(getPackageName(),
                            R.layout.update_download_notification_layout);
                    rv.setTextViewText(R.id.name, "下载失败");
                    // 修改notification视图
                    notification.contentView = rv;

                    Intent intentMain = new Intent(getApplicationContext(), MainActivity.class);
                    PendingIntent contentIntentMain = PendingIntent.getActivity(getApplicationContext(),
                            0, intentMain, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notification.contentIntent = contentIntentMain;
                    notificationManager.notify(0, notification);
                    break;
                // 取消notification
                case 2:
                    notificationManager.cancel(0);
                    return;
                default:
                    return;
            }
            stopSelf();
        }
    };

    private NotificationManager notificationManager;
    Notification notification;

    /**
     * Last progress value posted to handler. A message is sent only when progress rises by at
     * least one point, which allows about 100 updates per download.
     */
    private int lastProgress = 0;

    private String downloadUrl;
    private int progress;

    /**
     * startDownload clears this flag before each run, and downloadTask sets it at end of stream to
     * leave the read loop.
     */
    boolean downloadFinished;
    private Thread downloadThread;
    private InputStream inputStream = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onStartCommand, so the manager is ready when showStartNotification
        // uses it.
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips both the notification and the download.
        if (intent != null) {
            Log.i("DownloadApiService", "intent=" + intent.toString() + " ;           flags= " + flags + " ;    startId" + startId);
            if (intent.hasExtra("down_url")) {
                // Without the down_url extra, downloadUrl keeps its previous value (null on first
                // start). new URL then throws inside downloadTask's try, and message 3 is sent.
                this.downloadUrl = (String) (intent.getExtras().get("down_url"));
            }
            // Progress restarts at 0 for each start command.
            progress = 0;
            showStartNotification();
            // This thread only calls startDownload, which starts downloadTask on yet another
            // thread, so no network work runs on the main thread.
            new Thread() {
                public void run() {
                    startDownload();
                }
            }.start();

        }
        return super.onStartCommand(intent, flags, startId);
    }

    private FileOutputStream outputStream = null;

    /**
     * Reads the response in 1 KB chunks into downloadFilePath, replacing any earlier file, and
     * reports to handler. Any exception sends message 3.
     */
    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            // 下载开始
            try {
                URL url = new URL(downloadUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // getContentLength returns -1 when the server sends no length; the progress
                // calculation below divides by this value.
                final int length = connection.getContentLength();

                inputStream = connection.getInputStream();

                // Creates the download directory and any missing parents. The mkdirs result is not
                // checked, so a failure shows up when the output stream is opened.
                File file = new File(downloadDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File apkFile = new File(downloadFilePath);
                outputStream = new FileOutputStream(apkFile);

                int count = 0;
                byte buf[] = new byte[1024];

                do {
                    int numread = inputStream.read(buf);
                    count += numread;
                    // For example, 51200 bytes of a 102400-byte file gives (51200 / 102400) * 100
                    // = 50.
                    progress = (int) (((float) count / length) * 100);

                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = progress;
                    // progress 进行判断
                    if (progress >= lastProgress + 1) {
                        handler.sendMessage(msg);
                        lastProgress = progress;
                    }

                    // read returns -1 at end of stream; in that case message 0 is sent and the
                    // loop ends before anything is written.
                    if (numread <= 0) {
                        // 下载完成
                        handler.sendEmptyMessage(0);
                        downloadFinished = true;
                        break;
                    }
                    // Only numread bytes are written, since the last chunk may fill the buffer
                    // only partly.
                    outputStream.write(buf, 0, numread);
                } while (!downloadFinished);
                // The streams are closed here on success; finally closes them again, which also
                // covers the exception path.
                outputStream.close();
                inputStream.close();
            } catch (Exception ex) {
                // Any exception in the block leads here, including a bad URL, a connection error
                // or a file write error.
                Message msg = handler.obtainMessage();
                msg.what = 3;
                handler.sendMessage(msg);
                ex.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    };


    /**
     * 下载APK的动作
     */
    private void startDownload() {
        // The flag is reset before each download so the loop in downloadTask runs;
        // runDownloadThread then starts downloadTask on a new thread.
        downloadFinished = false;
        runDownloadThread();
    }

    private void installApk() {
        // Returns silently if the APK file is absent.
        File file = new File(downloadFilePath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 在Service中启动Activity必须要加上这句
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //判断是否是AndroidN以及更高的版本
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.jaltato.x5.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The APK MIME type routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }


    /**
     * 开始子线程下载
     */
    private void runDownloadThread() {
        // Each call creates a new thread; downloadThread keeps only the latest one.
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }


    /**
     * Builds the ongoing progress notification (id 0) that handler later changes. It must run
     * before any message 1 or 3 arrives, since those cases modify this notification object.
     */
    private void showStartNotification() {
        long when = System.currentTimeMillis();
        Notification.Builder builder = null;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On API 26 and above, a channel must exist before notifying. Creating an existing
            // channel id again does not duplicate it, so this runs on every start.
            NotificationChannel channel = new NotificationChannel("PUSH_NOTIFY_ID",
                    "PUSH_NOTIFY_NAME", NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, "PUSH_NOTIFY_ID");
        } else {
            builder = new Notification.Builder(context);
        }

        notification = builder.setSmallIcon(R.mipmap.ic_launcher).setTicker("开始下载").setWhen(when).build();
        // Marks the notification as ongoing during the download; handler replaces this flag with
        // FLAG_AUTO_CANCEL at completion or failure.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // The custom layout shows notificationText as its name; handler fills in its progress text
        // and bar on message 1.
        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.update_download_notification_layout);
        rv.setTextViewText(R.id.name, notificationText);
        notification.contentView = rv;

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notification.contentIntent = contentIntent;
        notificationManager.notify(0, notification);
    }

}
