/*
 * Switches the window's translucent status flag and the inherited tint view together, so the
 * coloured strip shows only while content can draw under the status bar. setStatusBarColor only
 * sets the colour, which shows after setTranslucent(true).
 */
package com.jaltato.x5.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes the status bar translucent (API 19 and up) and colours the area behind it.
 */
public class StatusBarHelper extends StatusBarTintManager {

    private Activity activity;

    public StatusBarHelper(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setTranslucent(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                // Clearing with the inverse mask leaves the window's other flags as they were.
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
        setTintEnabled(on);
    }

    public void setStatusBarColor(int colorResId) {
        setTintResource(colorResId);
    }
}
