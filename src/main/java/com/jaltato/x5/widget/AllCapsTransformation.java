/*
 * Maps each lowercase ASCII letter to the capital at the same index, so the two arrays must stay
 * the same length. Other characters, non-ASCII letters included, show unchanged.
 */
package com.jaltato.x5.widget;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入内容显示为大写字母(只改变显示, 不改变文本本身)。
 */
public class AllCapsTransformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
