package com.google.gson.internal;

import android.util.Log;

/**
 * The app's plain log line.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
