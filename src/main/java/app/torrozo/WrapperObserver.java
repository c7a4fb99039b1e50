/*
 * Completable observer with two modes chosen by kind. In kind 0 the upstream subscription goes to
 * a shared AtomicReference instead of downstream, while errors and completion pass straight
 * through. In every other kind the subscription is forwarded, and the parent's predicate may turn
 * an error into completion.
 */
package app.torrozo;

import functional.Predicate2;
import io.reactivex.CompletableObserver;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import subscription.RxSubscription;

import util.GoogleMapUtils;

/**
 * Kind 0: state is the reference that receives the upstream subscription.
 * Otherwise: state is the parent operator whose predicate decides whether an error completes the downstream.
 */
public final class WrapperObserver implements CompletableObserver {

    public final int kind;
    public final Object state;
    public final CompletableObserver downstream;

    public WrapperObserver(Object state, CompletableObserver downstream, int kind) {
        this.kind = kind;
        this.state = state;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(RxSubscription d) {
        switch (kind) {
            case 0:
                // Kind 0 never calls downstream.onSubscribe; d goes only to DisposableHelper.c
                // together with the shared reference.
                DisposableHelper.c((AtomicReference<RxSubscription>) state, d);
                break;
            default:
                downstream.onSubscribe(d);
                break;
        }

    }

    @Override
    public void onError(Throwable e) {
        int i = kind;
        CompletableObserver observer = this.downstream;

        switch (i) {
            case 0:
                observer.onError(e);
                break;
            default:
                boolean matches;
                try {
                    io.reactivex.internal.operators.completable.a_2 parent = (io.reactivex.internal.operators.completable.a_2) this.state;
                    // Example: with a predicate that accepts IOException, an IOException completes
                    // the downstream, while any other error is passed on unchanged.
                    matches = ((Predicate2) parent.c).test(e);
                } catch (Throwable ex) {
                    GoogleMapUtils.rethrowFatal(ex);
                    // If the predicate itself throws, the downstream receives both the original
                    // error and the new one in a CompositeException.
                    observer.onError(new CompositeException(e, ex));
                    return;
                }

                if (matches) {
                    observer.onComplete();
                } else {
                    observer.onError(e);
                }
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            // Both kinds forward completion the same way.
            case 0:
                downstream.onComplete();
                break;
            default:
                downstream.onComplete();
                break;
        }
    }
}
