/*
 * Reacts, for one activity, to a rejected token by clearing the stored login through UserSession;
 * for a logged-in user it also shows a toast and opens the login screen. The activity reference is
 * the only state. After release both handlers return without doing anything, so release belongs
 * where the activity is torn down.
 */
package com.jaltato.x5.session;

import android.app.Activity;
import android.content.Intent;

import com.jaltato.x5.R;
import com.jaltato.x5.mvp.ui.LoginActivity;
import com.jaltato.x5.utils.PrefsHelper;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;

/**
 * Handles a token the server no longer accepts (invalid_token), for one activity.
 * Clearing the login cache publishes null to UserSession.dataStore: observing screens close,
 * and MainActivity.onDataUpdated fetches a new anonymous token with basic auth.
 */
public class SessionHelper {

    private Activity activity;

    public SessionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * A logged-in user's token: drop the session and go back to log in. LoginActivity is
     * opened only when it is not already active.
     */
    public void onUserTokenInvalid() {
        if (activity == null) {
            return;
        }
        // The cache is cleared before the toast and navigation, so the null session is published
        // before LoginActivity starts.
        UserSession.clearLoginCache(new PrefsHelper(activity));
        ToastUtils.show(activity.getApplicationContext(), activity.getResources().getString(R.string.login_fail));
        if (!LoginActivity.isActive) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * The anonymous token: drop it, so that it is fetched anew.
     */
    public void onDefaultTokenInvalid() {
        if (activity == null) {
            return;
        }
        UserSession.clearLoginCache(new PrefsHelper(activity));
    }

    public void release() {
        activity = null;
    }
}
