/*
 * Forwards each Debugger observer callback to the Android log under one shared tag: e and
 * exception log at error level, w at warning, and event, i and s all at info.
 */
package app.messages;

import android.util.Log;

import com.milalia.eptt.jcommon.Debugger;

public final class AndroidLogObserver implements Debugger.Observer {
    /**
     * Every call reads this field, so reassigning it retags all later output.
     */
    public static String logTag = "ESCHAT";

    @Override
    public final void e(final String msg) {
        Log.e(logTag, msg);
    }

    @Override
    public final void event(final String msg) {
        Log.i(logTag, msg);
    }

    @Override
    public final void exception(final String msg, final Throwable e) {
        Log.e(logTag, msg, e);
    }

    @Override
    public final void i(final String msg) { Log.i(logTag, msg); }

    @Override
    public final void s(final String msg) {
        Log.i(logTag, msg);
    }

    @Override
    public final void w(final String msg) {
        Log.w(logTag, msg);
    }
}
