package app.settings;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.functions.Predicate;

/**
 * Picks the connection errors that DelayedFilterFunction (mode 0) retries: a lost connection is
 * resubscribed, and any other error is not retried.
 */
public final class FilterPredicate implements Predicate {

    @Override
    public final boolean test(Object error) {
        return error instanceof BleDisconnectedException;
    }
}
