/*
 * Starts LoadingActivity, types a server address and confirms it. Checks that ServerUrls builds
 * both base URLs from that address, that MainActivity opens and the loader finishes, and that a
 * second start prefills the kept address.
 */
package com.jaltato.x5;

import android.widget.EditText;

import com.jaltato.x5.api.ServerUrls;
import com.jaltato.x5.mvp.ui.LoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoadingActivityTest extends AppTest {

    /** J1: the typed address is used for every URL, kept for the next start, and MainActivity opens. */
    @Test
    public void typedServerAddressIsUsedAndKept() throws Exception {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        type(activity, R.id.environment_ip, "127.0.0.1:8123");
        activity.findViewById(R.id.environment_ok).performClick();

        // Both bases add the http scheme and a fixed path to the typed host:port.
        assertEquals("http://127.0.0.1:8123/api/", ServerUrls.getEirApiUrl());
        assertEquals("http://127.0.0.1:8123/auth/", ServerUrls.getAuthServerUrl());
        follow(activity, MainActivity.class);
        assertTrue(activity.isFinishing());

        // A new instance reads the address kept by the first one.
        LoadingActivity again = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertEquals("127.0.0.1:8123", ((EditText) again.findViewById(R.id.environment_ip)).getText().toString());
    }
}
