/*
 * Builds a small white drop-down menu once, in the constructor. It has a user center entry and,
 * only if the user is a standard user at that moment, a log out entry. Each item closes the popup
 * before acting. User center opens UserCenterActivity for a standard user and LoginActivity
 * otherwise. Log out clears the session and brings MainActivity to the front. The item list is
 * fixed at construction, so a menu kept across a login or logout shows the old entries until it is
 * built again.
 */
package com.jaltato.x5.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltato.x5.MainActivity;
import com.jaltato.x5.mvp.ui.LoginActivity;
import com.jaltato.x5.mvp.ui.UserCenterActivity;
import com.jaltato.x5.utils.PrefsHelper;
import com.jaltato.x5.utils.ScreenUtils;
import com.jaltato.x5.utils.UserSession;

/**
 * 首页标题栏弹出菜单: "用户中心"(未登录时先去登录) 和 "退出登录"(仅登录用户)。
 */
public class HomeMenuPopup {

    protected Activity activity;
    private PopupWindow popupWindow;

    public HomeMenuPopup(Activity activity) {
        this.activity = activity;
        LinearLayout menuLayout = new LinearLayout(activity);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setBackgroundColor(Color.WHITE);
        menuLayout.addView(createItem("用户中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openUserCenter();
            }
        }));
        if (UserSession.isStandardUser()) {
            menuLayout.addView(createItem("退出登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    logout();
                }
            }));
        }
        // Focusable true together with a background drawable lets a touch outside or the back key
        // close the popup.
        popupWindow = new PopupWindow(menuLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    private TextView createItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(activity);
        int padH = ScreenUtils.dpToPx(activity, 20);
        int padV = ScreenUtils.dpToPx(activity, 12);
        item.setPadding(padH, padV, padH, padV);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.BLACK);
        item.setText(text);
        item.setOnClickListener(listener);
        return item;
    }

    /**
     * 用户中心需要标准用户的token, 未登录时与首页"用户中心"入口一样先打开登录页。
     */
    private void openUserCenter() {
        Intent intent;
        // Checked again at click time, since the session may have changed after the menu was
        // built.
        if (UserSession.isStandardUser()) {
            intent = new Intent(activity, UserCenterActivity.class);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
    }

    /**
     * 退出登录: 清除登录信息并通知观察者(首页随之重新获取匿名token), 然后回到首页。
     */
    private void logout() {
        UserSession.logout(new PrefsHelper(activity));
        // From MainActivity itself no navigation is needed. Elsewhere, CLEAR_TOP with SINGLE_TOP
        // returns to an existing MainActivity and closes the activities above it.
        if (!(activity instanceof MainActivity)) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    public void show(View anchor) {
        if (activity.isFinishing()) {
            return;
        }
        popupWindow.showAsDropDown(anchor);
    }

    private void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
