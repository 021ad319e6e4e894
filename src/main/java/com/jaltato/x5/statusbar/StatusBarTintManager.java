/*
 * Adds one plain view, as tall as the status bar, at the top of the activity's decor view and lets
 * callers show, hide and colour it. On API levels below KitKat no view is created, and every
 * setter then does nothing because tintView stays null.
 */
package com.jaltato.x5.statusbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the area behind a translucent status bar (API 19 and up) with a view laid over the top
 * of the window's decor view.
 */
public class StatusBarTintManager {

    private View tintView;

    public StatusBarTintManager(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            tintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            params.gravity = Gravity.TOP;
            tintView.setLayoutParams(params);
            // Starts hidden, so the strip appears only once setTintEnabled(true) is called.
            tintView.setVisibility(View.GONE);
            decorView.addView(tintView);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing dimension gives resId 0, and the height falls back to 0, which leaves the
        // strip invisible even when enabled.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    public void setTintEnabled(boolean enabled) {
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setTintResource(int colorResId) {
        if (tintView != null) {
            tintView.setBackgroundColor(ContextCompat.getColor(tintView.getContext(), colorResId));
        }
    }
}
