package com.jaltato.x5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.ui.LoadingActivity;
import com.jaltato.x5.mvp.ui.LoginActivity;
import com.jaltato.x5.observer.LoginNotifier;
import com.jaltato.x5.server.StubServer;
import com.jaltato.x5.utils.PrefsHelper;
import com.jaltato.x5.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in server for each test, the app's static session state
 * cleared, and helpers that wait for RxJava's answers on the main looper and follow the app from
 * one screen to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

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
        UserSession.dataStore = new LoginNotifier();
        UserSession.setLoginData(null);
        UserSession.setUseBasicAuth(false);
        UserSession.setUserAccount(null);
        UserSession.setLoginTimestamp(0);
        UserSession.setSmsSendTime(null);
        LoginActivity.isActive = false;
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

    /** Runs the main looper, 20 ms at a time, until the condition holds, for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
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
        waitFor(() -> (started[0] = nextStartedScreen(from)) != null);
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(next, started[0]).setup().get();
    }

    /** The texts of the visible text views under a view, one a line: what the user reads. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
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

    /** Starts the app from its launcher, picks this server in the environment picker and waits for the home page's news. */
    protected MainActivity startApp() throws Exception {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ((EditText) loading.findViewById(R.id.environment_ip)).setText(server.address());
        loading.findViewById(R.id.environment_ok).performClick();
        MainActivity main = follow(loading, MainActivity.class);
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 2);
        return main;
    }

    /** Logs a seeded user in as the login screen does once the server has given the token. */
    protected void logIn(String username, String password) {
        AutoTokenData token = new AutoTokenData();
        token.setAccess_token(server.tokenFor(username, password));
        LoginData login = new LoginData(token);
        login.setType(1);
        UserSession.setUserAccount(username);
        UserSession.saveLogin(new PrefsHelper(RuntimeEnvironment.getApplication()), login, true);
    }
}
