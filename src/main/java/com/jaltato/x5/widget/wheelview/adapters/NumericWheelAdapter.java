/*
 * Wheel positions 0 to count-1 map to consecutive integers starting at minValue, each optionally
 * formatted and followed by the label.
 */
package com.jaltato.x5.widget.wheelview.adapters;

import android.content.Context;

/**
 * 数字滚轮数据: minValue 到 maxValue, 可指定格式(如 "%02d")和单位文字(如 "年")。
 */
public class NumericWheelAdapter {

    private int minValue;
    private int maxValue;
    private String format;
    private String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getItemsCount() {
        // The range is inclusive, so min 1 and max 12 give 12 items.
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        // Out-of-range positions return null, which WheelView skips when drawing.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        // For example, with min 1, index 4 and format "%02d", the text is "05"; with label "年" it
        // becomes "05年".
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return label != null ? text + label : text;
    }
}
