/*
 * Keeps pools of detached page views, one SparseArray per view type keyed by position, so a pager
 * can reuse a view instead of building a new one. setViewTypeCount must run before anything else,
 * because it creates the pools that every other method reads. addScrapView files a removed view
 * into its pool. getScrapView takes one back out through retrieveFromScrap. scrapActiveViews moves
 * the occupied activeViews slots into the pools and then trims them with pruneScrapViews.
 */
package com.jaltato.x5.adapter.recycle;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * 回收对象模块-简单实现所有和Recycle相关的功能。
 */
public class RecycleBin {
    /**
     * When this is 1, every method uses currentScrapViews and ignores the type argument.
     */
    private int viewTypeCount;

    /**
     * Indexed by view type; each pile maps a key to the view last scrapped under it, and
     * SparseArray keeps its keys in ascending order.
     */
    private SparseArray<View>[] scrapViews;
    private SparseArray<View> currentScrapViews;

    /**
     * Parallel to activeViewTypes, so slot i holds a view and its type; its length is also the cap
     * that pruneScrapViews trims each pile to.
     */
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    /**
     * 在回收池中查询一个对象.
     * 假设position是有效的
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        // An empty pile gives null. Otherwise an exact key match wins; failing that, the entry at
        // the last index (the highest key) is taken. For example, with keys 2, 5 and 9 and
        // position 4, the view stored at 9 is returned.
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }

    private void pruneScrapViews() {
        final int maxViews = activeViews.length;
        final int viewTypeCount = this.viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < viewTypeCount; ++i) {
            final SparseArray<View> scrapPile = scrapViews[i];
            int size = scrapPile.size();
            // A pile of 5 with maxViews 2 gives extras 3, which removes indices 4, 3 and 2 so the
            // lowest keys stay; when extras is zero or less, nothing is removed.
            final int extras = size - maxViews;
            size--;
            for (int j = 0; j < extras; j++) {
                scrapPile.remove(scrapPile.keyAt(size--));
            }
        }
    }

    View getScrapView(int position, int type) {
        SparseArray<View> scrapViews;

        if (viewTypeCount == 1) {
            scrapViews = currentScrapViews;
        } else {
            // A type out of range returns null, so the adapter builds a fresh view.
            if (type >= 0 && type < this.scrapViews.length) {
                scrapViews = this.scrapViews[type];
            } else {
                return null;
            }
        }

        return retrieveFromScrap(scrapViews, position);
    }

    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = currentScrapViews;
        for (int i = activeViews.length - 1; i >= 0; --i) {
            final View victim = activeViews[i];
            if (victim != null) {
                final int whichScrap = activeViewTypes[i];

                // Slots are cleared before the type check, so views of a negative type are dropped
                // rather than pooled.
                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!shouldRecycleViewType(whichScrap)) {
                    continue;
                }

                if (multipleScraps) {
                    // There is no range check here: a type at or above viewTypeCount throws.
                    scrapViews = this.scrapViews[whichScrap];
                }
                // Keyed by the slot index i, not by an adapter position.
                scrapViews.put(i, victim);

                // setAccessibilityDelegate exists from API 14; clearing it drops the delegate
                // attached for the previous item.
                if (Build.VERSION.SDK_INT >= 14) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        pruneScrapViews();
    }

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        // Replacing the arrays discards every view pooled under the old count.
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    void addScrapView(View scrap, int position, int viewType) {
        SparseArray<View> scrapViews;

        if (viewTypeCount == 1) {
            scrapViews = currentScrapViews;
        } else {
            scrapViews = this.scrapViews[viewType];
        }

        // put replaces any view already pooled under this position.
        scrapViews.put(position, scrap);

        if (Build.VERSION.SDK_INT >= 14) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Negative types such as -1 are never pooled; a subclass may override this to exclude more
     * types.
     */
    protected boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }
}
