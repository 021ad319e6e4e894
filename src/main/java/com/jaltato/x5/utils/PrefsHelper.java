/*
 * Wraps one private SharedPreferences file with string get, put and remove. A single Editor made
 * in the constructor is reused, and each write is committed synchronously before the method
 * returns.
 */
package com.jaltato.x5.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("com.sipg.jaltato.appinfor", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }
}
