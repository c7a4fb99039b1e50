package l0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * The app's renamed helper for androidx.core.content.ContextCompat: its members hand on to the
 * library.
 */
public final class i_2 {
    /** Lock object callers take before resolving resources, as ContextCompat keeps one. */
    public static final Object a = new Object();

    /**
     * Registers the receiver (null only asks for the sticky intent) with the export flags
     * (2 exported, 4 not exported) and returns the sticky intent, if any.
     */
    public static Intent d(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, flags);
    }
}
