/*
 * Typing for this search box goes through an in-app keyboard instead of the system input method.
 * setup must run first: it builds the letter and number layouts, registers this view as the key
 * listener and hides both containers; before that, showKeyboard does nothing. Releasing a tap or
 * gaining focus shows the keyboard, and onKey edits the text at the cursor. The OnKeyboardListener
 * hears when the keyboard shows, after every key, and on the cancel key.
 */
package com.jaltato.x5.widget.keyboardview;

import android.content.Context;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jaltato.x5.R;

/**
 * 使用自定义键盘(字母/数字)输入的搜索框。获得焦点或点击时显示自定义键盘, 不弹出系统输入法。
 * 按键: -2 切换字母/数字, -3 完成, -4 搜索, -5 删除。
 */
public class EditView extends EditText implements KeyboardView.OnKeyboardActionListener {

    /**
     * onKeyboardShow fires after the keyboard becomes visible and onKeyPressed after each key has
     * been handled. onDonePressed fires only for the cancel code and passes whether the letter
     * layout is showing.
     */
    public interface OnKeyboardListener {
        void onKeyboardShow();

        void onKeyPressed(int keyCode);

        void onDonePressed(boolean isCurrentLetter);
    }

    private LinearLayout keyboardLayout;
    private SKeyboardView keyboardView;
    private Keyboard letterKeyboard;
    private Keyboard numberKeyboard;
    /**
     * True while the letter layout is on the keyboard view; the mode-change key flips it and
     * onDonePressed reports it.
     */
    private boolean isLetter = true;
    private OnKeyboardListener onKeyboardListener;

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param keyboardLayout 键盘所在的布局
     * @param keyboardView   键盘视图
     * @param numberFirst    是否先显示数字键盘
     */
    public void setup(LinearLayout keyboardLayout, SKeyboardView keyboardView, boolean numberFirst) {
        this.keyboardLayout = keyboardLayout;
        this.keyboardView = keyboardView;
        letterKeyboard = new Keyboard(getContext(), R.xml.eir_keyboard_letter);
        numberKeyboard = new Keyboard(getContext(), R.xml.eir_keyboard_number);
        // When numberFirst is true, the number layout comes up first.
        isLetter = !numberFirst;
        keyboardView.setKeyboard(isLetter ? letterKeyboard : numberKeyboard);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        // Keeps the system keyboard from opening on focus, so only the custom keyboard appears.
        setShowSoftInputOnFocus(false);
        // Both start hidden, so the first focus or tap passes the isKeyboardShowing check and
        // shows them.
        keyboardLayout.setVisibility(View.GONE);
        keyboardView.setVisibility(View.GONE);
    }

    public void setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.onKeyboardListener = onKeyboardListener;
    }

    /**
     * False before setup; true only when both views are set and both are VISIBLE.
     */
    public boolean isKeyboardShowing() {
        return keyboardLayout != null && keyboardView != null
                && keyboardLayout.getVisibility() == View.VISIBLE
                && keyboardView.getVisibility() == View.VISIBLE;
    }

    private void showKeyboard() {
        // The early return makes onKeyboardShow fire once per showing, not on every tap.
        if (keyboardView == null || isKeyboardShowing()) {
            return;
        }
        // Hides any system keyboard already up for this window before showing the custom one.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        keyboardLayout.setVisibility(View.VISIBLE);
        keyboardView.setVisibility(View.VISIBLE);
        if (onKeyboardListener != null) {
            onKeyboardListener.onKeyboardShow();
        }
    }

    /**
     * 隐藏自定义键盘
     *
     * @param clearFocus 是否同时清除输入框焦点
     */
    public void dismissKeyboard(boolean clearFocus) {
        if (keyboardLayout != null) {
            keyboardLayout.setVisibility(View.GONE);
        }
        if (keyboardView != null) {
            keyboardView.setVisibility(View.GONE);
        }
        // With focus cleared, the next focus gain shows the keyboard again through onFocusChanged.
        if (clearFocus) {
            clearFocus();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super handles the touch first, so cursor placement and focus happen before the keyboard
        // shows; its result is returned unchanged.
        boolean result = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showKeyboard();
        }
        return result;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Only gaining focus shows the keyboard; losing focus does not hide it.
        if (focused) {
            showKeyboard();
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = getText();
        // getSelectionStart is -1 when there is no cursor; the delete guard and the Math.max below
        // handle that.
        int start = getSelectionStart();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Removes the one character before the cursor; at position 0 or with no cursor,
                // nothing is deleted.
                if (editable != null && start > 0) {
                    editable.delete(start - 1, start);
                }
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                isLetter = !isLetter;
                keyboardView.setKeyboard(isLetter ? letterKeyboard : numberKeyboard);
                break;
            // The cancel code (-3) closes the keyboard, drops focus and reports the current
            // layout. The done code (-4) closes and drops focus without that report.
            case Keyboard.KEYCODE_CANCEL:
                dismissKeyboard(true);
                if (onKeyboardListener != null) {
                    onKeyboardListener.onDonePressed(isLetter);
                }
                break;
            case Keyboard.KEYCODE_DONE:
                dismissKeyboard(true);
                break;
            default:
                if (editable != null) {
                    // Any other code is inserted at the cursor as a single char, or at 0 when
                    // there is no cursor; for example, code 97 inserts "a".
                    editable.insert(Math.max(start, 0), Character.toString((char) primaryCode));
                }
                break;
        }
        // Runs after the edit for every code, including delete, mode change, cancel and done.
        if (onKeyboardListener != null) {
            onKeyboardListener.onKeyPressed(primaryCode);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
