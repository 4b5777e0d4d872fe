/*
 * Stand-in for the analytics SDK, which is not rebuilt here: sessions and events go to the log
 * only.
 */
package com.umeng.b;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class f_2 {

    private static final String TAG = "analytics";

    /** Ends the session of the screen that pauses. */
    public static void a(Context context) {
        Log.i(TAG, "session end: " + context.getClass().getSimpleName());
    }

    /** Starts a session for the screen that resumes. */
    public static void b(Context context) {
        Log.i(TAG, "session start: " + context.getClass().getSimpleName());
    }

    public static void log(Context context, String event, Map<String, String> values) {
        Log.i(TAG, "event " + event + " " + values);
    }
}
