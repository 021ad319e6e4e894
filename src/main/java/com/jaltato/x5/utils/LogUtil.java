/*
 * Writes debug, error and info logs only when AppConfig.DEBUG is set. Each entry is tagged with
 * the configured tag plus the calling class, method and line, taken from the stack.
 */
package com.jaltato.x5.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    public static String tag = "LogUtil";

    private static String callerTag() {
        // Index 2 skips callerTag and the public wrapper, so this is correct only when called
        // straight from debug, error or info; a tag looks like
        // "LogUtil:MainActivity.onCreate(L:42)".
        StackTraceElement element = new Throwable().getStackTrace()[2];
        String className = element.getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        String caller = String.format("%s.%s(L:%d)", className, element.getMethodName(), element.getLineNumber());
        return !TextUtils.isEmpty(tag) ? tag + ":" + caller : caller;
    }

    public static void debug(String content) {
        if (!AppConfig.DEBUG) return;
        Log.d(callerTag(), content);
    }

    public static void error(String content) {
        if (!AppConfig.DEBUG) return;
        Log.e(callerTag(), content);
    }

    public static void info(String content) {
        if (!AppConfig.DEBUG) return;
        Log.i(callerTag(), content);
    }

}
