/*
 * Subscribes a given observer to a stored source, picking how to treat that source by an int kind
 * and wrapping the observer together with the mapper and the delayErrors flag. All four fields are
 * fixed at construction and are copied into locals on each call.
 */
package rx.bridge;

import com.bumptech.glide.c_2;

import functional.Transform;

import io.reactivex.f_2;
import io.reactivex.internal.operators.mixed.d_2;
import io.reactivex.internal.operators.mixed.g_2;
import io.reactivex.p_2;

// Kind 0 subscribes to the source as f_2; any other kind treats it as p_2.
public final class CompletableFromSource extends io.reactivex.a_2 {

    public final Transform mapper;
    public final Object source;
    public final boolean delayErrors;
    public final int kind;

    public CompletableFromSource(final Object source, Transform mapper, boolean delayErrors, int kind) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
	public final void f(io.reactivex.b_2 easyObserver) {
        final int kind = this.kind;
        final boolean deferrs = this.delayErrors;
        final Transform mapr = this.mapper;
        final Object downstream = this.source;

        switch (kind) {
            // The source must be an f_2 here, or the cast throws ClassCastException.
            case 0:
                ((f_2)downstream).subscribe(new d_2(easyObserver, mapr, deferrs));
                break;
            default:
                // Any nonzero kind casts the source to p_2, so a source of another type throws
                // ClassCastException.
                final p_2 observable = (p_2)downstream;

                // When c_2.P returns true the source is not subscribed to here at all; only a
                // false result leads to the g_2 subscription.
                if (!c_2.P(observable, mapr, easyObserver)) {
                    observable.subscribe(new g_2(easyObserver, mapr, deferrs));
                }
                break;
        }
    }
}
