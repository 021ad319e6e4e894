/*
 * Parcelable snapshot of one download that the service puts into local broadcasts: percent
 * progress, bytes so far and expected, how many files are queued and which one this is, plus the
 * URL. The read order in the Parcel constructor must match writeToParcel field for field, or
 * values land in the wrong fields.
 */
package com.jaltato.x5.download.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下载部分文件的下载信息
 */
public class Download implements Parcelable {

    /**
     * Percent set by the caller; the class neither derives it from the byte fields nor clamps it.
     */
    private int progress;
    private long downloadedBytes;
    private long totalBytes;
    private int count;//总文件个数
    private int index;//当前文件的序号
    private String url;//当前下载文件的下载链接

    /**
     * Leaves the numbers at 0 and url at null; callers fill the fields through setters.
     */
    public Download() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: int, long, long, int, int, String.
     */
    protected Download(Parcel in) {
        progress = in.readInt();
        downloadedBytes = in.readLong();
        totalBytes = in.readLong();
        count = in.readInt();
        index = in.readInt();
        url = in.readString();
    }

    /**
     * Required by Parcelable so that a broadcast receiver can rebuild the object from its parcel.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setDownloadedBytes(long currentBytes) {
        this.downloadedBytes = currentBytes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeLong(downloadedBytes);
        dest.writeLong(totalBytes);
        dest.writeInt(count);
        dest.writeInt(index);
        dest.writeString(url);
    }
}
