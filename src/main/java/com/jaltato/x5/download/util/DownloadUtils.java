/*
 * Static helpers for the download code: a human-readable size formatter used in the notification
 * text, and a splitter that cuts a URL down to its scheme and host prefix for Retrofit.
 */
package com.jaltato.x5.download.util;

import java.text.DecimalFormat;

public class DownloadUtils {
    /**
     * 格式化文件大小
     *
     * @param length 字节数
     */
    public static String formatSize(long length) {
        String result;
        // The pattern ###.00 always prints two decimals, so 1536 bytes gives 1.50KB and 1048576
        // gives 1.00MB.
        DecimalFormat format = new DecimalFormat("###.00");
        if (length < 1024) {
            result = length + "bytes";
        } else if (length < 1048576) {
            result = format.format(length / 1024f) + "KB";
        } else if (length < 1073741824) {
            result = format.format(length / 1024f / 1024f) + "MB";
        } else if (length >= 0) {
            // 1GB及以上不做格式化
            return "error";
        } else {
            result = format.format(length / 1024f / 1024f / 1024f) + "GB";
        }
        return result;
    }

    public static String getBaseUrl(String url) {
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return head + url;
    }
}
