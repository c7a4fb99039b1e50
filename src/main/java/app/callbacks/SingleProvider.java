/*
 * Supplies a p_2 value through one no-argument method, single(), for callers that need only that
 * source.
 */
package app.callbacks;

import io.reactivex.p_2;

public interface SingleProvider {
    p_2 single();
}
