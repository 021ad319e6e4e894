/*
 * Reports whether Wi-Fi is connected or connecting. Any exception while asking
 * ConnectivityManager, such as absent Wi-Fi info, yields false.
 */
package com.jaltato.x5.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtil {

    private static String tag = "NetWorkHelper";

    public static boolean isNetworkAvailable(Context context) {
        boolean avaliable = false;
        try {
            // Only the Wi-Fi connection is checked.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            avaliable = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        } catch (Exception e) {
        }
        return avaliable;
    }
}
