package app.torrozo;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;

import observers.SubscriberObserver;

import streams.StreamSubscriber;

/**
 * Exposes a completable source as a flowable.
 */
public final class ObservableWrapper extends Flowable {

    public final CompletableSource source;

    public ObservableWrapper(CompletableSource observable) {
        this.source = observable;
    }

    public final void subscribeActual(StreamSubscriber s) {
        // Each subscriber gets its own SubscriberObserver and a fresh subscription to the source,
        // which must be a Completable for the cast to succeed.
        SubscriberObserver observer = new SubscriberObserver(s);
        ((Completable) this.source).subscribe(observer);
    }
}
