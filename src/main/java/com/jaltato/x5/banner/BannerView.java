/*
 * Wraps a ViewPager sized to full width and a fixed height. setData installs a fresh BannerAdapter
 * each time, passing on the resource mode chosen at construction and making the banners clickable.
 */
package com.jaltato.x5.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jaltato.x5.adapter.BannerAdapter;
import com.jaltato.x5.bean.HomeBannerBean;

import java.util.List;

/**
 * Banner: a ViewPager of the given height showing the banners through BannerAdapter. The caller
 * adds getView() to its layout.
 */
public class BannerView {

    private Context context;
    private ViewPager viewPager;
    // true: attach_path holds a drawable resource id rather than an image URL.
    private boolean useResource;

    public BannerView(Context context, int height, boolean useResource) {
        this.context = context;
        this.useResource = useResource;
        viewPager = new ViewPager(context);
        // The height is in pixels, as LayoutParams take it.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setData(List<HomeBannerBean> banners) {
        // A new adapter on every call replaces the previous one along with its data; the list is
        // handed over as is.
        BannerAdapter adapter = new BannerAdapter(context, banners);
        adapter.setUseResource(useResource);
        adapter.setClickable(true);
        viewPager.setAdapter(adapter);
    }

    public View getView() {
        return viewPager;
    }
}
