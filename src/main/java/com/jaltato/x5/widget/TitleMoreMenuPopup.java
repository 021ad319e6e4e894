/*
 * Reuses HomeMenuPopup unchanged; showAt only forwards the anchor view to the inherited show.
 */
package com.jaltato.x5.widget;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏右侧"更多"按钮的弹出菜单, 菜单项与首页菜单相同。
 */
public class TitleMoreMenuPopup extends HomeMenuPopup {

    public TitleMoreMenuPopup(Activity activity) {
        super(activity);
    }

    public void showAt(View anchor) {
        show(anchor);
    }
}
