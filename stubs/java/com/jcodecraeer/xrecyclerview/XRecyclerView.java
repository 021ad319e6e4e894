/*
 * A small replacement, written for this project, of XRecyclerView (com.jcodecraeer:xrecyclerview),
 * which is not served by any registry here. Only the members the app calls: a RecyclerView with
 * pull-to-refresh (a touch pull at the top of the list) and load-more (when the last item shows
 * while scrolling down).
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Shows a pull by sliding the whole list down with setTranslationY. XRecyclerView instead shows a
 * header row with an arrow and a progress animation; no refresh header or load-more footer exists
 * here.
 */
public class XRecyclerView extends RecyclerView {

    /** Pull distance (in dp, after damping) that starts a refresh on release. */
    private static final float REFRESH_THRESHOLD_DP = 50f;
    private static final float MAX_PULL_DP = 100f;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private LoadingListener loadingListener;

    private float startY = -1;
    private boolean isPulling = false;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled) {
            resetPull();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingMore = false;
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Accepted; the progress look is not configurable here. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Accepted; the progress look is not configurable here. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** Accepted; the pull feedback is the list following the finger. */
    public void setArrowImageView(int resId) {
    }

    public void refreshComplete() {
        isRefreshing = false;
        resetPull();
    }

    public void loadMoreComplete() {
        isLoadingMore = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Load-more is asked for during a downward scroll as soon as the last item shows, whereas
        // XRecyclerView checks only once scrolling comes to rest.
        if (dy <= 0 || !loadingMoreEnabled || isLoadingMore || isRefreshing || loadingListener == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, can start a load
        // here. A StaggeredGridLayoutManager never fires, unlike in XRecyclerView, which handles
        // that manager too.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int count = layoutManager.getItemCount();
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (count > 0 && last >= count - 1) {
            isLoadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getRawY();
            isPulling = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!pullRefreshEnabled || isRefreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startY < 0) {
                    startY = e.getRawY();
                }
                float dy = (e.getRawY() - startY) / 2;
                if (dy > 0 && (isPulling || !canScrollVertically(-1))) {
                    isPulling = true;
                    setTranslationY(Math.min(dy, dp(MAX_PULL_DP)));
                    return true;
                }
                if (isPulling) {
                    isPulling = false;
                    setTranslationY(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (isPulling) {
                    isPulling = false;
                    boolean fire = e.getActionMasked() == MotionEvent.ACTION_UP
                            && getTranslationY() >= dp(REFRESH_THRESHOLD_DP);
                    resetPull();
                    if (fire && loadingListener != null) {
                        isRefreshing = true;
                        loadingListener.onRefresh();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private void resetPull() {
        isPulling = false;
        if (getTranslationY() != 0) {
            animate().translationY(0).setDuration(200).start();
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
