package localbroadcast;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's in-process broadcasts (button presses passed from the vendor key receivers to the
 * service's local receiver): androidx's LocalBroadcastManager, handed on to.
 */
public final class LocalBroadcaster {
    private LocalBroadcaster() {
    }

    /** The process-wide local broadcast manager. */
    public static LocalBroadcastManager getInstance(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}
