package app.snackbar.events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.milalia.eptt.jcommon.Debugger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Utility {@link LiveData} class that only delivers a single event to the observer
 */
public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    /**
     * Indicates if there's a pending changed flag, i.e. whether there's unread news
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Debugger.i("SLE", "Multiple observers registered but only one will be notified of changes.");
        }

        // Each observer is wrapped, so delivery depends on the one shared pending flag, not on
        // each observer.
        super.observe(owner, new OnceObserver(this, observer));
    }

    @Override
    public void setValue(final T value) {
        // Raised before dispatch so the wrapped observers called inside super.setValue find it
        // set. A value set with no active observer stays pending until one becomes active.
        pending.set(true);

        super.setValue(value);
    }
}
