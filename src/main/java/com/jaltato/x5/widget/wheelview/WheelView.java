/*
 * Labels from a NumericWheelAdapter are drawn as a vertical list with currentItem in the middle
 * band, and touch drags change currentItem. A drag adds to scrollOffset; scroll turns each
 * half-row of offset into a one-item step and subtracts a row, so the offset stays under half a
 * row and the labels slide smoothly. Release resets the offset to zero, snapping onto currentItem,
 * and listeners hear a start on the first move and a finish on release. Cyclic mode wraps indices
 * modulo the item count; otherwise they stop at the ends.
 */
package com.jaltato.x5.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jaltato.x5.widget.wheelview.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: 竖直显示若干项, 中间一项为当前项。上下拖动切换, 松手后停在最近的一项。
 */
public class WheelView extends View {

    private NumericWheelAdapter viewAdapter;
    private int currentItem = 0;
    /**
     * The number of rows shown; the measured height is visibleItems times itemHeight plus padding.
     */
    private int visibleItems = 5;
    private boolean cyclic = false;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private Paint textPaint;
    private Paint centerPaint;
    private Paint linePaint;
    /**
     * Row height in pixels, 40dp converted in init; drawing and scroll steps both use it.
     */
    private int itemHeight;

    /** 拖动中的偏移(像素), 正数表示内容向下移动 */
    private float scrollOffset = 0;
    /**
     * The Y of the previous touch event, so each move scrolls by the change since the last event,
     * not since the down.
     */
    private float lastY;
    /**
     * True from the first non-zero move until release, so each drag reports started and finished
     * once.
     */
    private boolean scrolling = false;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Copies textPaint, keeping anti-aliasing and centre alignment; the centre row is black
        // and 1.2 times larger.
        centerPaint = new Paint(textPaint);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextSize(textSize * 1.2f);
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // 新数据项数变少时(如大月换小月), 当前项不超过最后一项
        int count = getItemsCount();
        // The count > 0 check keeps an empty adapter from setting currentItem to -1.
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (cyclic) {
                // Wraps both ways: with 12 items, -1 becomes 11 and 13 becomes 1; adding count
                // turns Java's negative remainder positive.
                index = ((index % count) + count) % count;
            } else {
                // A non-cyclic wheel clamps to its ends, so -1 becomes 0 and 15 becomes 11 with 12
                // items.
                index = Math.max(0, Math.min(index, count - 1));
            }
        }
        // No listener hears about a change made here; listeners only hear about touch drags.
        currentItem = index;
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter != null ? viewAdapter.getItemsCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or smaller parent spec override the desired rows height.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // 中间选中区域的上下分隔线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // Draws one extra row on each side, so a row sliding in during a drag is already drawn;
        // with 5 visible items, i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            // scrollOffset moves every row together. For example, with 80px rows, i = -1 and an
            // offset of 30 put the row centre 50px above the middle.
            float itemCenter = centerY + i * itemHeight + scrollOffset;
            // The large black paint marks the current row only while it sits within half a row of
            // the middle.
            Paint paint = (i == 0 && Math.abs(scrollOffset) < itemHeight / 2f) ? centerPaint : textPaint;
            // Shifts the baseline by the midpoint of ascent and descent, so the glyphs are
            // vertically centred on itemCenter.
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel declines the touch, so the event goes to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over vertical drags that start on the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Consuming DOWN is what makes the view receive the MOVE and UP events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                if (!scrolling && dy != 0) {
                    scrolling = true;
                    for (OnWheelChangedListener listener : changingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                scroll(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishScrolling();
                return true;
            default:
                return true;
        }
    }

    /**
     * 按拖动距离移动, 每满一项高度切换一项; 非循环时到头停止。
     */
    private void scroll(float dy) {
        scrollOffset += dy;
        int count = getItemsCount();
        // The extra 0.5px makes a step always leave less than the threshold; at exactly half a
        // row, offsets would flip between +40 and -40 forever. For example, with 80px rows, +100
        // moves to the previous item and leaves +20, and -50 moves to the next item and leaves
        // +30.
        while (Math.abs(scrollOffset) >= itemHeight / 2f + 0.5f) {
            int step = scrollOffset > 0 ? -1 : 1;
            int next = currentItem + step;
            if (!cyclic && (next < 0 || next >= count)) {
                // At an end of a non-cyclic wheel, the leftover drag is dropped and the wheel
                // stays on the first or last item.
                scrollOffset = 0;
                break;
            }
            // Wraps in cyclic mode; in non-cyclic mode next is already in range, so the value is
            // unchanged.
            currentItem = ((next % count) + count) % count;
            scrollOffset += step * itemHeight;
        }
        invalidate();
    }

    private void finishScrolling() {
        // Snaps onto currentItem by discarding the partial offset, which is always under half a
        // row here.
        scrollOffset = 0;
        invalidate();
        // A touch with no movement redraws but notifies no listener.
        if (scrolling) {
            scrolling = false;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
