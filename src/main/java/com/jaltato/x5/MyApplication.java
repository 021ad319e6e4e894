/*
 * Sets up process-wide state when the app starts. It stores the one Application object for static
 * access and records the screen width in AppConfig before any screen exists. It also follows each
 * activity from its creation to its destruction, so isActivityRunning can answer by scanning that
 * list.
 */
package com.jaltato.x5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jaltato.x5.utils.AppConfig;
import com.jaltato.x5.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: holds the instance read through getInstance() and sets the screen width at start.
 * It also keeps the activities that exist, for BaseActivity.isActivityRunning.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private final List<Activity> activities = new ArrayList<Activity>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance() returns null to code that runs before
        // Application.onCreate, such as a ContentProvider's onCreate.
        instance = this;
        // Read once at start; nothing here updates it after a rotation or resize.
        AppConfig.screenWidth = ScreenUtils.getScreenWidth(this);
        // Registered in onCreate, before the first activity is created, so no activity is missed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Paired with the remove in onActivityDestroyed, so an activity stays listed from
                // creation until destruction, including while it is finishing.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * True while an activity of the given class is created and not yet destroyed or finishing.
     */
    public boolean isActivityRunning(Class<?> activityClass) {
        for (Activity activity : activities) {
            // Exact class match, so an instance of a subclass does not count. Finishing activities
            // are skipped because they stay listed until destroyed.
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
