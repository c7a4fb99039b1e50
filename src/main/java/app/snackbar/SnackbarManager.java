package app.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import callbacks.HandlerCallback;

/**
 * Manages snackbars, making sure that only one snackbar is shown on the screen at a time.
 */
public final class SnackbarManager {

    public static SnackbarManager instance;

    /**
     * Returns the shared manager, creating it on the first call; later calls return that same
     * object.
     */
    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public final Object lock;
    public final Handler handler;
    public SnackbarRecord currentRecord;
    public SnackbarRecord pendingRecord;

    public SnackbarManager() {
        lock = new Object();
        // Timeout messages posted by scheduleTimeout are handled on the main thread's looper.
        handler = new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
    }

    /**
     * Returns false and posts nothing when callbackRef yields null. Otherwise it clears the
     * record's timeouts and posts what=1, arg1=event to BaseSnackbar.
     */
    public final boolean cancelSnackbar(SnackbarRecord record, int event) {
        SnackbarCallback callback = record.callbackRef.get();
        if (callback != null) {
            // Make sure we remove any timeouts for the record.
            handler.removeCallbacksAndMessages(record);
            BaseSnackbar.showNextHandler.sendMessage(
                    BaseSnackbar.showNextHandler.obtainMessage(
                            1, event, 0, callback.target));
            return true;
        }
        return false;
    }

    /**
     * @return {@code true} if we are currently display the snackbar message.
     */
    public final boolean isCurrent(SnackbarCallback callback) {
        // Compares by identity. A null callback or no current record gives false.
        return currentRecord != null && callback != null && currentRecord.callbackRef.get() == callback;
    }

    /**
     * -1 becomes 1500 ms. Zero and other negatives except -2 become 2750 ms. Positive values are
     * used as milliseconds.
     */
    public final void scheduleTimeout(SnackbarRecord record) {
        int durationMs = record.duration;
        if (durationMs == BaseSnackbar.LENGTH_INDEFINITE) {
            // A duration of -2 never times out
            return;
        }

        if (durationMs <= 0) {
            if (durationMs == BaseSnackbar.LENGTH_SHORT) {
                durationMs = 1500;
            } else {
                durationMs = 2750;
            }
        }
        // Drops any earlier timeout for this record, so rescheduling restarts the countdown
        // instead of firing twice.
        handler.removeCallbacksAndMessages(record);
        // Sends what=0 with the record as obj. The record is also the token matched by
        // removeCallbacksAndMessages(record).
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), durationMs);
    }

    public final void showNext() {
        // Check if there is a pending record
        if (pendingRecord != null) {
            // The pending record is consumed even if its callback is gone, so it is never retried.
            currentRecord = pendingRecord;
            pendingRecord = null;

            final SnackbarCallback callback = currentRecord.callbackRef.get();
            if (callback != null) {
                // Notify the callback to show itself
                BaseSnackbar.showNextHandler.sendMessage(
                        BaseSnackbar.showNextHandler.obtainMessage(0, callback.target));
            } else {
                // The callback doesn't exist any more, clear out the next record
                currentRecord = null;
            }
        }
    }
}
