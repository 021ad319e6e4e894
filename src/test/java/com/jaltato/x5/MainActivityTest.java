/*
 * Drives the home screen's back-key handling. The app is started through AppTest and sends one
 * back key-down to MainActivity. The test then checks that the exit-hint string was toasted and
 * that the activity keeps running.
 */
package com.jaltato.x5;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MainActivityTest extends AppTest {

    /** J31: the first back press on the home page only toasts the exit hint. */
    @Test
    public void firstBackPressToastsExitHint() throws Exception {
        MainActivity main = startApp();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.click_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
