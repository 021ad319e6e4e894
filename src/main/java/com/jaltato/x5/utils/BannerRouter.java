package com.jaltato.x5.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jaltato.x5.bean.HomeBannerBean;
import com.jaltato.x5.mvp.ui.WebViewActivity;

/**
 * @desc banner 路由
 */

public class BannerRouter {

    public static void openBanner(Context context, String link, String title, HomeBannerBean data) {
        if (link.startsWith("fky://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            context.startActivity(intent);
        } else if (link.startsWith("http://") || link.startsWith("https://")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("is_banner", true);
            intent.putExtra("url", link);
            intent.putExtra("data", data);
            context.startActivity(intent);
        }
    }
}
