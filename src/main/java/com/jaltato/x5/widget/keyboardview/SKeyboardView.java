/*
 * A KeyboardView subclass with no behaviour of its own, so layouts can inflate this exact type for
 * EditView.setup.
 */
package com.jaltato.x5.widget.keyboardview;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * 自定义键盘视图, 由 EditView.setup 设置键盘和按键监听。
 */
public class SKeyboardView extends KeyboardView {

    public SKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
