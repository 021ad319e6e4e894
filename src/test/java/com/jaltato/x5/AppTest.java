package com.jaltato.x5;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.ui.LoadingActivity;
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

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        UserSession.dataStore = new LoginNotifier();
        UserSession.setLoginData(null);
        UserSession.setUseBasicAuth(false);
        UserSession.setUserAccount(null);
        UserSession.setLoginTimestamp(0);
        UserSession.setSmsSendTime(null);
    }

    @After
    public void stopServer() {
        // Runs what a test's last click posted, such as ButterKnife's re-enabling of clicks, which
        // is static and would otherwise swallow every click of the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the activity starts another one, checks its class and starts it as the app would. */
    public static <A extends Activity> A follow(Activity from, Class<A> next) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(next, started[0]).setup().get();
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
