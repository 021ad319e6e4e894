/*
 * Robolectric tests inherit this base to drive the app's real screens against a local StubServer.
 * Before each test it fixes external storage, starts a fresh server, resets UserSession's static
 * fields and LoginActivity.isActive, and grants storage and camera permissions; after each test it
 * drains the main looper and stops the server. Helpers advance the main looper until a condition
 * holds, take the next started activity and build it, and find, read, type into, tap and drag
 * views, dialogs and list rows. The navigation helpers chain: home logs in and starts the app,
 * driverCentre opens from home, and myOrders opens from the driver centre.
 */
package com.jaltato.x5;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.ui.DriverActivity;
import com.jaltato.x5.mvp.ui.LoadingActivity;
import com.jaltato.x5.mvp.ui.LoginActivity;
import com.jaltato.x5.mvp.ui.MyOrderActivity;
import com.jaltato.x5.observer.LoginNotifier;
import com.jaltato.x5.server.StubServer;
import com.jaltato.x5.utils.LoadingDialog;
import com.jaltato.x5.utils.PrefsHelper;
import com.jaltato.x5.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in server for each test, the app's static session state
 * cleared, and helpers that wait for RxJava's answers on the main looper and follow the app from
 * one screen to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Set in startServer and stopped in stopServer, so each test gets its own instance.
     */
    protected StubServer server;

    /**
     * One external storage for the whole run, as on a device: AppUpdateUtil.downloadDir and
     * FileProvider's roots are fixed once per process, while Robolectric would give each test new
     * directories (and different ones for the storage root and its public folders).
     */
    private static final Path EXTERNAL_STORAGE = Paths.get("target", "external-storage").toAbsolutePath();

    @Before
    public void startServer() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(EXTERNAL_STORAGE);
        server = StubServer.start();
        // A new notifier per test, since UserSession's fields are static and would otherwise carry
        // over from an earlier test.
        UserSession.dataStore = new LoginNotifier();
        UserSession.setLoginData(null);
        UserSession.setUseBasicAuth(false);
        UserSession.setUserAccount(null);
        UserSession.setUserId(0);
        UserSession.setSmsSendTime(null);
        // Also static, so it is reset to false for every test.
        LoginActivity.isActive = false;
        // Granted to the application up front; any permission request screens still started are
        // skipped by nextStartedScreen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        // Runs what a test's last click posted, such as ButterKnife's re-enabling of clicks, which
        // is static and would otherwise swallow every click of the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper, 20 ms at a time, until the condition holds, for at most 30 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Uses wall-clock time because the server and RxJava threads run in real time, while
        // idleFor only moves the looper's simulated clock. The sleep gives those threads time to
        // answer.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The message carries the latest toast, which can show why the screen never
                // reached the expected state.
                throw new AssertionError("timed out waiting; toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(20);
        }
    }

    /** The next activity started and not yet taken, past the system's permission dialogs, or null. */
    public static Intent nextStartedScreen(Activity from) {
        Intent started;
        do {
            started = shadowOf(from).getNextStartedActivity();
        } while (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction()));
        return started;
    }

    /** Waits until the activity starts another one, checks its class and starts it as the app would. */
    public static <A extends Activity> A follow(Activity from, Class<A> next) throws Exception {
        final Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        waitFor(() -> (started[0] = nextStartedScreen(from)) != null);
        // Compares class names, so a wrong screen fails here with both names shown.
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        // Builds the activity from the started intent, so its extras arrive, and runs it through
        // setup to resumed and visible.
        return Robolectric.buildActivity(next, started[0]).setup().get();
    }

    /** The texts of the visible text views under a view, one a line: what the user reads. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only VISIBLE counts, and a hidden view skips its whole subtree, so INVISIBLE and GONE
        // branches add nothing.
        if (view.getVisibility() == View.VISIBLE) {
            // Output order is depth-first, parent before children, and empty texts are left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected MainActivity startApp() throws Exception {
        return startApp(server);
    }

    /** Starts the app from its launcher, picks the server in the environment picker and waits for the home page's news. */
    static MainActivity startApp(StubServer server) throws Exception {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Types the stub's address into the loading screen's environment field before confirming,
        // so the app talks to this test's server.
        type(loading, R.id.environment_ip, server.address());
        loading.findViewById(R.id.environment_ok).performClick();
        MainActivity main = follow(loading, MainActivity.class);
        // Waits until the home list has more than two rows, which marks the news as loaded.
        waitFor(() -> list(main).getAdapter().getItemCount() > 2);
        return main;
    }

    /** Logs a seeded user in as the login screen does once the server has given the token. */
    protected void logIn(String username, String password) {
        // Gets a token straight from the server instead of going through the login screen, then
        // stores it with saveLogin as a login of type 1 for that account.
        AutoTokenData token = new AutoTokenData();
        token.setAccess_token(server.tokenFor(username, password));
        LoginData login = new LoginData(token);
        login.setType(1);
        UserSession.setUserAccount(username);
        UserSession.saveLogin(new PrefsHelper(RuntimeEnvironment.getApplication()), login, true);
    }

    /**
     * Indexed by myOrders' tab argument: 0, 1 or 2 picks a driver centre tile, and any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] TABS = {R.id.content1_layout, R.id.content2_layout, R.id.content3_layout};

    /** The home page for a logged-in user. */
    protected MainActivity home(String username, String password) throws Exception {
        logIn(username, password);
        return startApp();
    }

    /** The driver centre of the joined driver driver01, from the home page's tile. */
    protected DriverActivity driverCentre() throws Exception {
        MainActivity main = home("driver01", "driver0101");
        // The click must start DriverActivity, or follow fails the test.
        main.findViewById(R.id.content4_layout).performClick();
        return follow(main, DriverActivity.class);
    }

    /** Opens my orders on a tab from the driver centre and waits for its first page. */
    protected MyOrderActivity myOrders(int tab) throws Exception {
        DriverActivity driver = driverCentre();
        driver.findViewById(TABS[tab]).performClick();
        MyOrderActivity orders = follow(driver, MyOrderActivity.class);
        // At least one order row means the first page has arrived.
        waitFor(() -> list(orders).getAdapter().getItemCount() > 0);
        return orders;
    }

    protected static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The view of a list row, scrolled into sight. */
    protected static View row(RecyclerView list, int position) throws Exception {
        // Scrolls first because RecyclerView only keeps holders for laid-out rows; the wait lets
        // layout run on the looper.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        // Throws ClassCastException when the view is not a TextView, and NullPointerException when
        // the id is absent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, without key events or an input method, though text watchers on the
     * field still run.
     */
    protected static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Waits for the toast. */
    protected static void toastIs(String expected) throws Exception {
        // Compares only the latest toast, so a matching toast that is followed by another one
        // keeps this waiting until timeout.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first view of the type under a view, with the text unless null. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View view, Class<V> type, String text) {
        // When text is given, a view of the matching type is cast to TextView. The search is
        // depth-first and returns the first hit in child order.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    protected static void returnResult(Activity parent, Activity child) throws Exception {
        // Waits for finish first, so the result code and intent are final.
        waitFor(child::isFinishing);
        // Passes the child's own intent so the parent can match it to the request that started it.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** A small real JPEG in the app's files. */
    protected static File jpeg(int color) throws Exception {
        // Each call creates a new uniquely named file in the app's files directory, so calls never
        // overwrite each other.
        File file = File.createTempFile("pic", ".jpg", RuntimeEnvironment.getApplication().getFilesDir());
        // A 40x30 bitmap of one solid colour gives a decodable JPEG that differs from others only
        // by colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The files as the picture screen returns them. */
    protected static Intent selected(File... files) {
        ArrayList<MediaBean> media = new ArrayList<>();
        for (File file : files) {
            MediaBean bean = new MediaBean();
            bean.b(file.getPath());
            media.add(bean);
        }
        return new Intent().putExtra("select_pic", media);
    }

    /** A tapped link as a WebView hands it to its client. */
    protected static WebResourceRequest link(String url) {
        // Describes a user-tapped top-level GET with no headers and no redirect.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** The latest showing dialog holding the view, once it is up. */
    protected static Dialog dialogWith(int id) throws Exception {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walks from newest to oldest and stops at the first match, so the latest qualifying
            // dialog wins.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                Dialog dialog = shown.get(i);
                // Skips LoadingDialog and any dialog no longer showing, because the shown list can
                // still hold dismissed ones.
                if (dialog.isShowing() && !(dialog instanceof LoadingDialog) && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Checks the question of the showing yes/no dialog and answers yes. */
    protected static void confirm(String question) throws Exception {
        Dialog dialog = dialogWith(R.id.message_tv);
        // Checks the question before clicking, so an unexpected dialog fails the test instead of
        // being confirmed.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        dialog.findViewById(R.id.confirm_btn).performClick();
    }

    /** Drags the list down from its top and lets go. */
    protected static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // Down at y 20, moves to 200 and 400, and up at 400: a 380px downward drag at x 50, with
        // events 30ms apart.
        int[] ys = {20, 200, 400, 400};
        for (int i = 0; i < ys.length; i++) {
            // The first event is DOWN, the last is UP, and the rest are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, action, 50, ys[i], 0));
        }
    }

    /** The server's EIR order row. */
    protected JsonObject order(long receiptId) {
        // Looks the order up by receiptId, passed as a string, in the server's eirOrders
        // collection.
        return server.find("eirOrders", "receiptId", String.valueOf(receiptId));
    }

    /** Clicks, then runs what the click posted (ButterKnife lets the next click through only then). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws a stroke on a signature pad. */
    protected static void sign(View pad) throws Exception {
        // Waits for layout, since a pad of width 0 has no room for the points.
        waitFor(() -> pad.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        // A down, three moves and an up through five points, drawing a stroke from (20,20) to
        // (180,100).
        int[][] points = {{20, 20}, {60, 40}, {100, 70}, {140, 90}, {180, 100}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, action, points[i][0], points[i][1], 0));
        }
    }

    /** Chooses an option in the picker dialog shown last and confirms it. */
    protected static void pick(String option) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compares with equals, so the adapter's items must be the option strings themselves.
            if (option.equals(list.getAdapter().getItem(i))) {
                // Selects the row as a tap would, then presses the positive button and runs what
                // it posted.
                list.performItemClick(null, i, i);
                tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                return;
            }
        }
        // Reached only when no item matches the option.
        throw new AssertionError("no option: " + option);
    }
}
