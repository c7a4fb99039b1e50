/*
 * Lets an Observer subscribe to a completable. It passes only terminal signals through and
 * presents itself as a fusable queue holding no items, so poll always yields null and isEmpty is
 * always true.
 */
package app.torrozo;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

import observers.BaseQueueDisposable;

import subscription.RxSubscription;

public final class CompletableQueueObserver
        extends BaseQueueDisposable
        implements CompletableObserver {
    public final Observer downstream;

    public RxSubscription upstream;

    public CompletableQueueObserver(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public void onSubscribe(RxSubscription d) {
        // validate accepts d only while no upstream is set. The downstream then receives this
        // object, so its dispose reaches the upstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public int requestFusion(int mode) {
        // Grants only bit 2 of the requested mode: a request of 3 gives 2, and a request of 1
        // gives 0.
        return mode & 2;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
        // empty
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
