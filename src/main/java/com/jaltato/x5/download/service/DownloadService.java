/*
 * IntentService that queues file URLs and downloads them one after another into public storage,
 * reporting progress through local broadcasts and, for APK files, through a notification. Each
 * intent adds its down_url to a static list and starts the download at currentIndex. When a file
 * completes, finishCurrent broadcasts a 100 percent Download, opens the installer for an APK, and
 * either starts the next URL or resets the queue. The static list and flag are shared with callers
 * through addUrl and isDownloading, so a URL added while a download runs is picked up when the
 * current file finishes.
 */
package com.jaltato.x5.download.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.jaltato.x5.R;
import com.jaltato.x5.download.api.DownloadClient;
import com.jaltato.x5.download.api.progress.ProgressListener;
import com.jaltato.x5.download.bean.Download;
import com.jaltato.x5.download.util.DownloadUtils;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 用于下载
 */
public class DownloadService extends IntentService {

    /**
     * Static so other components can check it without a service instance. It is set true when a
     * file starts and false when the queue ends or a download fails.
     */
    private static boolean isDownloading = false; //是否正在下载
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Static queue shared with addUrl. It is null before the first intent and set back to null
     * after the last file or on error, so the next intent creates it again.
     */
    private static List<String> downloadUrls;//下载链接
    private String currentUrl;//当前正在下载的url
    /**
     * Advanced in finishCurrent and reset to 0 when the queue ends or fails.
     */
    private int currentIndex;//当前下载的文件编号
    /**
     * saveDir and fileName are set by startDownload from the current URL and read again in
     * finishCurrent to decide on the gallery step.
     */
    private String saveDir = null;
    private String fileName = null;
    private File targetFile;//当前下载的文件

    public DownloadService() {
        super("DownloadApiService");
    }

    int lastProgress = 0;

    private Download currentDownload;

    @Override
    protected void onHandleIntent(Intent intent) {
        String downloadUrl = intent.getStringExtra("down_url");
        if (downloadUrls == null) {
            downloadUrls = new ArrayList<>();//对于第一次启动Service,列表开始时是Null
        }
        // Unlike addUrl, this add does not skip duplicates, so a URL sent twice is queued twice.
        downloadUrls.add(downloadUrl);
        //后加入的链接也可能是APK，所以每次都准备通知
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels are required from Android O on; creating one again with the same
        // id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("PUSH_NOTIFY_ID",
                    "PUSH_NOTIFY_NAME", NotificationManager.IMPORTANCE_HIGH));
        }
        // Rebuilt on every intent and reused by updateProgress and finishCurrent, all under
        // notification id 0.
        notificationBuilder =
                new NotificationCompat.Builder(this, "PUSH_NOTIFY_ID").setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("JALTATO")
                        .setContentText("下载中")
                        .setAutoCancel(true);
        // isCurrentApk checks the URL at currentIndex, which is not necessarily the one just
        // added.
        if (isCurrentApk()) { //如果是APK就通知栏显示
            notificationManager.notify(0, notificationBuilder.build());
        }
        // Returns as soon as the request is subscribed, because the work runs on RxJava
        // schedulers, so onHandleIntent can finish before the file is written.
        startDownload();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // notificationManager is set only in onHandleIntent, so it can still be null here.
        if (notificationManager != null) {
            notificationManager.cancel(0);
        }
    }

    /**
     * Always broadcasts, but touches the notification only for an APK. The bar runs out of 100 and
     * the text shows sizes, for example 1572864 of 3145728 bytes as 1.50MB/3.00MB.
     */
    private void updateProgress(Download download) {
        //广播进度
        broadcastProgress(download);
        if (isCurrentApk()) {
            notificationBuilder.setProgress(100, download.getProgress(), false);
            notificationBuilder.setContentText(DownloadUtils.formatSize(download.getDownloadedBytes()) + "/" + DownloadUtils.formatSize(download.getTotalBytes()));
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Skips URLs already queued. The list must already exist, which holds only between the first
     * intent and the end or failure of the queue.
     */
    public static void addUrl(String url) {
        if (!downloadUrls.contains(url)) {
            downloadUrls.add(url);
        }
    }

    public static boolean isDownloading() {
        return isDownloading;
    }

    /**
     * Sends a local broadcast with action message_progress and the Download under the extra key
     * download; receivers in this app must register for that action.
     */
    private void broadcastProgress(Download download) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * A plain suffix test on the lowercased name built in startDownload.
     */
    private boolean isNotApk(String fileName) {
        return !fileName.endsWith(".apk");
    }

    /**
     * Starts the file at currentIndex. It works out the file name and folder from the URL, deletes
     * any old copy, and hands the request to a new DownloadClient whose base URL is the scheme and
     * host part of currentUrl.
     */
    private void startDownload() {
        isDownloading = true;
        currentUrl = downloadUrls.get(currentIndex);
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                // Example: 512000 of 2048000 bytes gives 512000*100/2048000 = 25; multiplying
                // before dividing keeps the percent exact in long arithmetic.
                int currentProgress = (int) (progress * 100 / total);
                if (lastProgress == 0 || currentProgress > lastProgress) {
                    currentDownload = new Download();
                    currentDownload.setTotalBytes(total);
                    currentDownload.setDownloadedBytes(progress);
                    currentDownload.setProgress(currentProgress);
                    currentDownload.setIndex(currentIndex);
                    // Uses the current queue size, which can grow during a download if addUrl adds
                    // more.
                    currentDownload.setCount(ListUtils.size(downloadUrls));
                    updateProgress(currentDownload);
                }
            }
        };
        // 获取文件名
        String[] urls = currentUrl.split("/");
        // Takes the text after the last slash, so a URL ending in /files/Report.PNG yields
        // report.png.
        fileName = urls[urls.length - 1];
        fileName = fileName.toLowerCase();
        if (fileName.endsWith(".png") || fileName.endsWith(".jpg")) {
            saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";
        } else {
            saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        }
        targetFile = new File(saveDir, fileName);
        if (targetFile.exists()) { //如果存在就删除后从0开始下载
            targetFile.delete();
        }
        String baseUrl = DownloadUtils.getBaseUrl(currentUrl);
        DownloadClient downloadClient = new DownloadClient(baseUrl, progressListener);
        downloadClient.downloadApk(currentUrl, targetFile, new Subscriber() {
            @Override
            public void onCompleted() {
                //开始下一个下载或者结束
                finishCurrent();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                //下载失败，结束下载，下次请求重新开始
                if (isCurrentApk()) {
                    notificationManager.cancel(0);
                }
                // The queue is cleared only after the APK check above, because isCurrentApk reads
                // downloadUrls at currentIndex. A failure drops files not yet started as well.
                isDownloading = false;
                downloadUrls = null;
                currentIndex = 0;
            }

            // Items are ignored; only completion moves the queue forward.
            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * Runs once a file is fully written. Unlike progress updates, the Download it broadcasts
     * carries the URL but no byte counts.
     */
    private void finishCurrent() {
        currentDownload = new Download();
        currentDownload.setProgress(100);
        currentDownload.setIndex(currentIndex);
        currentDownload.setCount(ListUtils.size(downloadUrls));
        currentDownload.setUrl(currentUrl);
        broadcastProgress(currentDownload);
        if (isCurrentApk()) {
            // Cancelled and posted again so the finished notice replaces the progress one;
            // setProgress(0, 0, false) removes the bar.
            notificationManager.cancel(0);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentText("下载完成");
            notificationManager.notify(0, notificationBuilder.build());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Opens the system installer for the saved file through a file URI.
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
            intent.setDataAndType(Uri.fromFile(targetFile), "application/vnd.android.package-archive");
            startActivity(intent);
        }
        // Example: with three URLs, finishing index 2 makes currentIndex 3, which is not less than
        // the size of 3, so the queue ends.
        currentIndex++;
        if (ListUtils.size(downloadUrls) > currentIndex) {
            startDownload();
        } else {
            isDownloading = false;
            downloadUrls.clear();
            downloadUrls = null;
            currentIndex = 0;
            // Looks only at the last file's name, so the gallery step runs once when the queue
            // ends, and only if that file was not an APK.
            if (isNotApk(fileName) && StringUtils.isNotBlank(saveDir) && StringUtils.isNotBlank(fileName)) { //如果不是APK
                // 通知图库更新
                try {
                    // 把文件插入到系统图库
                    MediaStore.Images.Media.insertImage(getContentResolver(), targetFile.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // 通知图库刷新展示
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveDir));
                sendBroadcast(intent);
            }
        }
    }

    /**
     * Tests the raw URL at currentIndex rather than the lowercased file name, so a URL ending in
     * .APK does not count; downloadUrls must be non-null when this is called.
     */
    private boolean isCurrentApk() {
        return downloadUrls.get(currentIndex).endsWith(".apk");
    }
}
