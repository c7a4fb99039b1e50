/*
 * Adapts a single source to a CompletableObserver. Success becomes completion with the value
 * discarded, errors pass through, and the upstream subscription is forwarded unwrapped, so
 * disposing downstream disposes the single directly.
 */
package app.torrozo;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;

import subscription.RxSubscription;

public final class SingleToCompletableObserver implements SingleObserver {

    public final CompletableObserver downstream;

    public SingleToCompletableObserver(CompletableObserver observer) {
        this.downstream = observer;
    }

    @Override
    public void onSubscribe(RxSubscription d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object t) {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

}
