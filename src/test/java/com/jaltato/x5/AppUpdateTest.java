/*
 * Drives the app's update flow under Robolectric: the home page queues the version service,
 * runVersionCheck runs it by hand against the fake server, and the update screen it leads to is
 * driven through its buttons, permission answers and activity results. Every test starts from
 * startApp and shares the server from AppTest, whose versions table the tests edit to force an
 * update, drop the download payload or remove version 2. AppUpdateUtil.remoteVersionCode is static
 * and outlives a check, which is why the second test resets it before checking again.
 */
package com.jaltato.x5;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.jaltato.x5.mvp.ui.UpdateDialogActivity;
import com.jaltato.x5.mvp.ui.VersionInfoActivity;
import com.jaltato.x5.service.RequestVersionService;
import com.jaltato.x5.utils.AppUpdateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26–J28: the update check, the update screen with its download and install, and version info. */
public class AppUpdateTest extends AppTest {

    /**
     * Name of version 2's package in the download folder, also the last segment of the install
     * URI; the download test deletes it first so a file left from an earlier run cannot pass the
     * final byte comparison.
     */
    private static final String APK = "jaltato-x5-2.apk";

    /** Runs the version service the home page started, as the system would. */
    private static void runVersionCheck(MainActivity main) {
        // Robolectric does not run started services itself; peekNextStartedService reads the
        // queued intent without taking it off the queue, and the assert makes sure it is the
        // version check and not another service.
        Intent started = shadowOf(main).peekNextStartedService();
        assertEquals(RequestVersionService.class.getName(), started.getComponent().getClassName());
        // Builds the service from that same intent so it sees the same extras, then delivers one
        // start command with flags 0 and start id 1, which runs the check.
        Robolectric.buildService(RequestVersionService.class, started).create().startCommand(0, 1);
    }

    /** The storage permission dialog of the update button, answered 'allow'. */
    private static void allowStorage(UpdateDialogActivity dialog) {
        // The request made by the confirm button; its code must be 4, the code the result handler
        // is then called with.
        PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        assertEquals(4, request.requestCode);
        // The grant goes into the shadow application first so later permission checks pass; the
        // new int array is all zeros, and PERMISSION_GRANTED is 0, so every permission is reported
        // granted.
        shadowOf(dialog.getApplication()).grantPermissions(request.requestedPermissions);
        dialog.onRequestPermissionsResult(4, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    /** J26: the check at start finds version 2 newer than the app's 1 and the home page opens the update screen. */
    @Test
    public void newerVersionOpensUpdateScreen() throws Exception {
        MainActivity main = startApp();
        runVersionCheck(main);
        UpdateDialogActivity dialog = follow(main, UpdateDialogActivity.class);
        // The message carries version 2's notes from the server; a visible cancel button marks the
        // update as optional.
        assertTrue(text(dialog, R.id.message_tv).contains("新闻列表加载更快"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_btn).getVisibility());
    }

    /** J27: 'later' puts version 2 off for good, unless the server forces it; then there is no 'later' and back leaves the app. */
    @Test
    public void laterPutsVersionOffUnlessForced() throws Exception {
        MainActivity main = startApp();
        runVersionCheck(main);
        UpdateDialogActivity dialog = follow(main, UpdateDialogActivity.class);
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertTrue(dialog.isFinishing());

        // Clearing the static code lets the waitFor below tell when the new check has finished,
        // since it would otherwise already read 2 from the first check.
        AppUpdateUtil.remoteVersionCode = 0;
        runVersionCheck(main);
        waitFor(() -> AppUpdateUtil.remoteVersionCode == 2);
        // Runs the work posted to the main thread so the home page has reacted to the result
        // before the test checks that it started no screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStartedScreen(main));

        // Marking version 2 as forced makes the same version that was put off open the screen
        // again, now without 'later' and with the close image hidden.
        server.find("versions", "version", "2").addProperty("forceUpdate", 1);
        runVersionCheck(main);
        dialog = follow(main, UpdateDialogActivity.class);
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_btn).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.cancel_img).getVisibility());
        try {
            // Back on a forced update finishes the dialog, sets the static exit flag and returns
            // to the home page; the finally block clears the flag so later tests do not inherit
            // it.
            dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(dialog.isFinishing());
            assertTrue(MainActivity.shouldExit);
            assertEquals(MainActivity.class.getName(), nextStartedScreen(dialog).getComponent().getClassName());
        } finally {
            // The home page would end the process on its next resume.
            MainActivity.shouldExit = false;
        }
    }

    /** J27: 'update' asks for storage and install permission, downloads with progress into the download folder and opens the installer. */
    @Test
    public void updateDownloadsAndOpensInstaller() throws Exception {
        File apk = new File(AppUpdateUtil.downloadDir, APK);
        apk.delete();
        MainActivity main = startApp();
        runVersionCheck(main);
        UpdateDialogActivity dialog = follow(main, UpdateDialogActivity.class);
        // With install permission refused, the flow has to pass through the unknown-sources
        // settings screen before the installer opens.
        shadowOf(dialog.getPackageManager()).setCanRequestPackageInstalls(false);
        dialog.findViewById(R.id.confirm_btn).performClick();
        allowStorage(dialog);
        // One-element arrays let the waitFor lambda keep the intent it found, because a local
        // variable captured by a lambda cannot be assigned.
        Intent[] settings = new Intent[1];
        waitFor(() -> (settings[0] = nextStartedScreen(dialog)) != null);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings[0].getAction());
        // Answering the settings screen with RESULT_OK lets the flow continue to the download and
        // then the installer.
        shadowOf(dialog).receiveResult(settings[0], Activity.RESULT_OK, null);

        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = nextStartedScreen(dialog)) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The package is handed over as a content URI through the app's file provider, and the
        // read-grant flag lets the installer open it.
        assertEquals("content://com.jaltato.x5.fileprovider/download/" + APK, install[0].getData().toString());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("100%", text(dialog, R.id.tv_progress));
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progressbar)).getProgress());
        JsonObject version = server.find("versions", "version", "2");
        // The file on disk must equal, byte for byte, the Base64 payload the fake server holds for
        // version 2.
        assertArrayEquals(Base64.getDecoder().decode(version.get("file").getAsString()), Files.readAllBytes(apk.toPath()));
    }

    /** J27: a download the server can't serve shows the failure and the retry button. */
    @Test
    public void failedDownloadOffersRetry() throws Exception {
        MainActivity main = startApp();
        runVersionCheck(main);
        UpdateDialogActivity dialog = follow(main, UpdateDialogActivity.class);
        // Without its payload the server cannot serve the file; install permission is allowed here
        // so the flow goes straight to downloading after the storage answer.
        server.find("versions", "version", "2").remove("file");
        shadowOf(dialog.getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.findViewById(R.id.confirm_btn).performClick();
        allowStorage(dialog);
        // The status text changes only once the failure is reported, and the confirm button is
        // then relabelled as a retry.
        waitFor(() -> "下载失败".equals(text(dialog, R.id.tv_des)));
        assertEquals("重新下载", text(dialog, R.id.confirm_btn));
    }

    /** J28: version info shows the app's version; a tap checks, opening the update screen or toasting that the app is up to date. */
    @Test
    public void versionInfoShowsVersionAndChecks() throws Exception {
        MainActivity main = startApp();
        // The function tile opens version info, which reads the app's own version, 1, and shows it
        // as V1.0.
        main.findViewById(R.id.function_n).performClick();
        VersionInfoActivity info = follow(main, VersionInfoActivity.class);
        assertEquals("版本号：V1.0", text(info, R.id.version_txt));
        info.findViewById(R.id.version_layout).performClick();
        follow(info, UpdateDialogActivity.class);

        // With version 2 gone from the server, the same tap finds nothing newer, opens no screen
        // and only toasts.
        server.db.getAsJsonArray("versions").remove(server.find("versions", "version", "2"));
        info.findViewById(R.id.version_layout).performClick();
        toastIs("您已是最新版本");
    }
}
