/*
 * Adds nothing to Button beyond the layout constructor, so any text or enabled changes come from
 * the screens holding it.
 */
package com.jaltato.x5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮。倒计时由各页面自己的 CountDownTimer 负责(90秒, 显示"N秒", 结束后"重新获取")。
 */
public class VerificationCodeButton extends Button {

    public VerificationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
