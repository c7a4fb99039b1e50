/*
 * Observer wrapper that forwards a value only while its SingleEventLiveData has the pending flag
 * set.
 */
package app.snackbar.events;

import androidx.lifecycle.Observer;

public final class OnceObserver implements Observer {
    public final SingleEventLiveData liveData;
    public final Observer observer;

    public OnceObserver(final SingleEventLiveData liveData, final Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void onChanged(final Object t) {
        // The atomic swap clears the flag, so one value reaches at most one wrapped observer.
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
