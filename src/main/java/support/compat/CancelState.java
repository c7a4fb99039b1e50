/*
 * Tracks one-way cancellation. cancel() marks the state once, then, outside the lock, runs the
 * registered callback and hands the attached CancellationSignal to ActivityHandle.cancelSignal.
 * setListener waits out a cancel in progress, replaces the callback, and runs a new callback at
 * once if cancellation already happened, so a listener set late still hears of it.
 */
package support.compat;

import android.os.CancellationSignal;

public final class CancelState {
    public CancelCallback callback;
    public CancellationSignal signal;
    public boolean canceled;
    public boolean cancelInProgress;

    public final void cancel() {
        CancelCallback cancelCallback;
        CancellationSignal cancellationSignal;
        synchronized (this) {
            if (this.canceled) {
                return;
            }
            // The flags are set and the callback and signal copied under the lock so both can run
            // outside it; any later cancel() returns early.
            this.canceled = true;
            this.cancelInProgress = true;
            cancelCallback = this.callback;
            cancellationSignal = this.signal;
        }
        try {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
            if (cancellationSignal != null) {
                ActivityHandle.cancelSignal(cancellationSignal);
            }
        } finally {
            synchronized (this) {
                // Runs even if the callback throws, so threads waiting in setListener are always
                // woken.
                this.cancelInProgress = false;
                notifyAll();
            }
        }
    }

    public final void setListener(CancelCallback cancelCallback) {
        synchronized (this) {
            // Wait until a running cancel() has finished notifying.
            while (this.cancelInProgress) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            CancelCallback cancelCallback2 = this.callback;
            // Setting the same callback again does nothing, so it is never run a second time.
            if (cancelCallback2 == cancelCallback) {
                return;
            }
            this.callback = cancelCallback;
            if (!this.canceled || cancelCallback == null) {
                return;
            }
        }
        cancelCallback.onCancel();
    }
}
