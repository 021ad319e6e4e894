package com.jaltato.x5.adapter.recycle;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 窗口反复使用的适配器，通过View的替换实现反复使用的效果，只旨在节约对象创建、释放时的开销。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final RecycleBin recycler;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    RecyclingPagerAdapter(RecycleBin recycler) {
        this.recycler = recycler;
        // Called from the constructor, so an overriding getViewTypeCount runs before subclass
        // fields are set and must not depend on them. The count is read only once.
        this.recycler.setViewTypeCount(getViewTypeCount());
    }

    /**
     * Override this method to handle multiple types of pages.
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Override this method to handle multiple types of pages.
     *
     * @param position position of the item for which the view type should be returned.
     * @return an integer between 0 and getViewTypeCount() - 1, or -1 to skip recycling
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Return a View that displays the data at the specified position in the
     * data set.
     * <p/>
     * If the specified convertView is non-null, implementations may
     * modify and return <code>convertView</code> instead of creating a new View.
     *
     * @param position    The position of the item within the adapter's data set.
     * @param convertView A recycled view to reuse, or {@code null}.
     * @param container   The ViewGroup the returned view is added to.
     * @return A View displaying the data at the specified position.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        final View view = (View) object;
        container.removeView(view);
        // The type is recomputed from position, so it must match what instantiateItem saw for the
        // same position.
        final int viewType = getItemViewType(position);
        // -1: views of this type are not recycled
        if (viewType != -1) {
            recycler.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int viewType = getItemViewType(position);
        final View view;
        if (viewType == -1) {
            view = getView(position, null, container);
        } else {
            // Scrap of the same type, preferring the view last destroyed at this position; it may
            // be null.
            final View convertView = recycler.getScrapView(position, viewType);
            view = getView(position, convertView, container);
        }
        // The page object is the view itself, which isViewFromObject relies on.
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are scrapped before the pager is told to refresh.
        recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }
}
