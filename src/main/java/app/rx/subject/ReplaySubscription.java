/*
 * Per-observer handle of the subject. test forwards values to the observer until it is disposed,
 * and dispose removes it from the parent only once. The other mutable fields are read and written
 * by ReplaySubject under synchronized on this object.
 */
package app.rx.subject;

import io.reactivex.Observer;

import disposable.RxSubscription;
import functional.Predicate2;

public final class ReplaySubscription implements RxSubscription, Predicate2 {

    public final Observer downstream;
    public final ReplaySubject parent;

    /**
     * Parent's value count captured when the stored value was read during subscription.
     */
    public long index;

    public boolean fastPath;
    /**
     * Volatile because both the accepting and the subscribing paths read it outside the lock.
     */
    public volatile boolean disposed;
    public boolean emitting;
    public ChunkedBuffer queue;
    public boolean fastEnter;


    public ReplaySubscription(Observer actual, ReplaySubject state) {
        downstream = actual;
        parent = state;
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            disposed = true;
            parent.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final boolean test(Object o) {
        if (!disposed) {
            downstream.onNext(o);
        }
        // Returns false whether or not the value was delivered.
        return false;
    }

}
