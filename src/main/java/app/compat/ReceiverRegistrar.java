package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * The app's ContextCompat (androidx.core's, handed on to): receiver registration with the export
 * flag the caller gives (2 exported, 4 not exported, as ContextCompat numbers them). lock is the
 * monitor of the compat lookups that read shared state.
 */
public final class ReceiverRegistrar {
    public static final Object lock = new Object();

    private ReceiverRegistrar() {
    }

    /** Registers receiver for filter; returns the current sticky intent, if any. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, flags);
    }
}
