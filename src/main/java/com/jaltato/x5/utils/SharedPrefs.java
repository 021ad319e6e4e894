/*
 * Builds a new PrefsHelper from the application instance on each call, so it needs no activity.
 */
package com.jaltato.x5.utils;

import com.jaltato.x5.MyApplication;

/**
 * The app's preferences without a Context at hand: the same file as PrefsHelper.
 */
public class SharedPrefs {

    public static PrefsHelper getInstance() {
        return new PrefsHelper(MyApplication.getInstance());
    }
}
