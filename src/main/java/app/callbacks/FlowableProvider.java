/*
 * Supplies an io.reactivex.f_2 value through one no-argument method, for callers that need only
 * that source.
 */
package app.callbacks;

public interface FlowableProvider {
    io.reactivex.f_2 flowable();
}
