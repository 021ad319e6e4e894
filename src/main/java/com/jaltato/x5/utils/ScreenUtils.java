/*
 * Gives the screen size in pixels and converts dp to pixels. Width and height are read from the
 * default display into one shared DisplayMetrics the first time each is asked for. After that they
 * stay in static fields for the rest of the process.
 */
package com.jaltato.x5.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {
    private static int screenWidth;
    private static int screenHeight;
    private static float density;
    private static int cachedDimension;
    private static DisplayMetrics dm = new DisplayMetrics();

    public static int getScreenWidth(Context context) {
        // Zero means not read yet, so a display reporting zero would be queried again on each
        // call.
        if (screenWidth == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    public static int dpToPx(final Context context, final float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, which gives 28.
        return (int) (dp * scale + 0.5f);
    }
    
    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
            screenHeight = dm.heightPixels;
        }
        return screenHeight;
    }
}
