/*
 * Serves several small reactive callbacks from one class, with kind choosing the behaviour. As a
 * consumer, kind 21 ignores its value and kind 25 requests unbounded demand from a Subscription.
 * Every other kind wraps the value as the cause of an OnErrorNotImplementedException and reports
 * it. As a predicate only kind 24 rejects, and every other kind accepts.
 */
package app.groupchat;

import app.fragment.listeners.AppHelperBase;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import functional.Consumer;
import functional.Predicate2;

import org.reactivestreams.Subscription;

public final class RxConsumerPredicate
    implements Consumer, Predicate2 {

    public final int kind;

    public RxConsumerPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object p1) {
        switch (kind) {
            case 21:
                break;
            case 25:
                Subscription s = (Subscription) p1;
                // Under Reactive Streams, a request of Long.MAX_VALUE means unbounded demand.
                s.request(Long.MAX_VALUE);
                break;
            default:
                // The value must be a Throwable here, or the cast fails.
                AppHelperBase.reportError(new OnErrorNotImplementedException((Throwable)p1));
                break;
        }
    }

    @Override
    public boolean test(Object p1) {
        switch (kind) {
            case 24:
                return false;
            default:
                return true;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 21:
                // Only kind 21 has its own name; other kinds use Object's default text.
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

}
