/*
 * A small replacement, written for this project, of the Umeng push agent
 * (com.umeng.message.PushAgent), which is not served by any registry here. A plain stand-in of a
 * push service: it registers nothing and receives nothing.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Called when a screen starts; the stand-in only logs it. */
    public void onAppStart() {
        Log.d("PushAgent", "onAppStart");
    }
}
