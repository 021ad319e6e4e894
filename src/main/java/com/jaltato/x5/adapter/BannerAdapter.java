/*
 * Shows home banners as full-width, center-cropped images in a pager, loading each from a URL or,
 * after setUseResource(true), from a numeric resource id. With setInfinite(true), getCount reports
 * Integer.MAX_VALUE and getRealPosition folds every pager position back onto the list, so the
 * pager can scroll without end. A tap opens the banner only after setClickable(true). openBanner
 * sends guests to the login screen for two kinds of link and hands every other link to
 * BannerRouter.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.recycle.RecyclingPagerAdapter;
import com.jaltato.x5.bean.HomeBannerBean;
import com.jaltato.x5.mvp.ui.LoginActivity;
import com.jaltato.x5.utils.AppConfig;
import com.jaltato.x5.utils.BannerRouter;
import com.jaltato.x5.utils.ImageLoader;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.ScreenUtils;
import com.jaltato.x5.utils.UserSession;

import java.util.List;

/**
 * Banner适配器
 */
public class BannerAdapter extends RecyclingPagerAdapter {
    // 使用本地资源图片
    private boolean useResource = false;
    private Context context;
    private List<HomeBannerBean> banners;
    private boolean infinite;
    private int bannerHeight;
    private boolean clickable;

    /**
     * Infinite looping starts off, and clicks stay ignored until setClickable(true) is called. The
     * banner height is fixed at 115dp, converted to pixels once.
     */
    public BannerAdapter(Context context, List<HomeBannerBean> banners) {
        this.context = context;
        this.banners = banners;
        bannerHeight = ScreenUtils.dpToPx(context, 115.0F);
        infinite = false;
    }

    @Override
    public int getCount() {
        // An empty or null list gives zero pages even in infinite mode, so the pager never asks
        // getView for a banner that does not exist.
        if (ListUtils.size(banners) == 0) {
            return 0;
        }
        return infinite ? Integer.MAX_VALUE : ListUtils.size(banners);
    }

    /**
     * A null url does nothing. URLs with either of the two path markers open LoginActivity unless
     * the user is a standard user, and every other URL goes to BannerRouter together with the
     * title and the whole bean.
     */
    private void openBanner(String url, String title, HomeBannerBean homeBannerBean) {
        if (null != url) {
            if (url.contains("m.mall.example/purchas") && !UserSession.isStandardUser()) {
                context.startActivity(new Intent(context, LoginActivity.class));
            } else if (url.contains("m.mall.example/terrace") && !UserSession.isStandardUser()) {
                context.startActivity(new Intent(context, LoginActivity.class));
            } else {
                BannerRouter.openBanner(context, url, title, homeBannerBean);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ImageHolder holder;
        if (convertView == null) {
            holder = new ImageHolder();
            convertView = holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setBackgroundResource(R.drawable.banner_default_drawable);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        // The listener is set again on every bind, so a recycled view opens the banner for its
        // current position rather than the one it showed before.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {
                    // The bean's external link title is passed as the URL and its content title as
                    // the title.
                    openBanner(banners.get(getRealPosition(position)).getExternal_link_title(), banners.get(getRealPosition(position)).getContent_title(), banners.get(getRealPosition(position)));
                }
            }
        });

        if (useResource) {
            // In resource mode the attach path must hold a decimal resource id for Integer.valueOf
            // to parse.
            holder.imageView.setImageResource(Integer.valueOf(banners.get(getRealPosition(position)).getAttach_path()));
        } else {
            ImageLoader.displayWithSize(context, banners.get(getRealPosition(position)).getAttach_path(), holder.imageView, AppConfig.screenWidth, bannerHeight);
        }
        return convertView;
    }

    /**
     * 根据当前的位置来获取实际的标签页位置（当使用无限循环时）
     */
    private int getRealPosition(int position) {
        int realCount = ListUtils.size(banners);
        if (realCount == 0) {
            return 0;
        }

        // For example, with 3 banners in infinite mode, position 7 maps to 7 % 3 = 1. Outside
        // infinite mode the position is used as it is.
        return infinite ? position % realCount : position;
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public BannerAdapter setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    public void setUseResource(boolean useResource) {
        this.useResource = useResource;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    private static class ImageHolder {
        ImageView imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a changed
        // banner list shows at once.
        return POSITION_NONE;
    }
}
