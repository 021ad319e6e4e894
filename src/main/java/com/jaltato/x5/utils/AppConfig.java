package com.jaltato.x5.utils;

/**
 * App-wide settings.
 */
public class AppConfig {

    /** Turns logging on (LogUtil). */
    public static final boolean DEBUG = true;

    /** Shows the server picker at start (LoadingActivity). On in this build. */
    public static boolean debugMode = DEBUG;

    /** Sent as the "os" header of every request. */
    public static String os = "android";

    /** Screen width in px, set when the application starts. */
    public static int screenWidth;
}
