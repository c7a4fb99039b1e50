/*
 * Acts both as an observer of an upstream source and as the disposable handed to the downstream
 * f0_2. onSubscribe stores the upstream and passes this object on, and after that dispose and
 * isDisposed forward to it. Completion, error and success are each turned into an o_2 value built
 * by o_2 members.
 */
package rx.bridge;

import disposables.RxSubscription;

import io.reactivex.f0_2;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.m_2;
import io.reactivex.o_2;

// Wraps every terminal or success signal into an o_2 notification and passes it on as a success.
public final class NotificationObserver implements f0_2, m_2, io.reactivex.b_2, RxSubscription {
	public final f0_2 downstream;
	public RxSubscription upstream;

	public NotificationObserver(f0_2 downstream) {
		this.downstream = downstream;
	}

	@Override
	public final void dispose() {
		// upstream stays null until onSubscribe stores it, so calling this first throws
		// NullPointerException.
		upstream.dispose();
	}

	@Override
	public final boolean isDisposed() {
		return upstream.isDisposed();
	}

	@Override
    public final void onComplete() {
		final o_2 n = o_2.b;
		downstream.onSuccess(n);
	}

    @Override
    public final void onError(Throwable error) {
    	final o_2 n = o_2.a(error);
    	downstream.onSuccess(n);
	}

    @Override
    public final void onSubscribe(RxSubscription d) {
	    // d is stored only when DisposableHelper.g accepts it, and only then is this observer
	    // passed downstream, so downstream disposes through this wrapper.
	    if (DisposableHelper.g(this.upstream, d)) {
		    this.upstream = d;

		    downstream.onSubscribe(this);
	    }
	}

    @Override
    public final void onSuccess(Object t) {
    	final o_2 n = o_2.b(t);
		downstream.onSuccess(n);
	}
}
