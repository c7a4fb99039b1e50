package com.google.gson.internal;

import com.milalia.eptt.jcommon.Debugger;

/**
 * The app's plain log line.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String message) {
        Debugger.i(tag, message);
    }
}
