/*
 * Stand-in for the analytics SDK, which is not rebuilt here (the served com.umeng.umsdk:analytics
 * fails bytecode verification on this host): sessions and events go to the log only.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The analytics SDK itself records these and sends them to its servers.
 */
public class MobclickAgent {

    private static final String TAG = "analytics";

    /** Ends the session of the screen that pauses. */
    public static void onPause(Context context) {
        Log.i(TAG, "session end: " + context.getClass().getSimpleName());
    }

    /** Starts a session for the screen that resumes. */
    public static void onResume(Context context) {
        Log.i(TAG, "session start: " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String event, Map<String, String> values) {
        Log.i(TAG, "event " + event + " " + values);
    }
}
