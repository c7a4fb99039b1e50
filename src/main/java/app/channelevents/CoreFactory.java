/*
 * Dependency provider that builds a new object on each get from its delegate's current value. Kind
 * 0 wraps that value, as a ContactListUseCase, in a CallDisplayNameResolver; any other kind wraps
 * it, as a CoroutineScope, in a ChannelUpdateSubscription.
 */
package app.channelevents;

import com.milalia.eptt.android.domain.ContactListUseCase;

public final class CoreFactory
implements app.di.inject.Dependency {
    public final int kind;
    public final sc.a_2 delegate;

    public CoreFactory(sc.a_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The delegate is read on every call, so each get returns a fresh instance.
                Object useCase = this.delegate.get();
                return new CallDisplayNameResolver((ContactListUseCase) useCase);
            default:
                Object scope = this.delegate.get();
                return new ChannelUpdateSubscription((app.coroutine.CoroutineScope) scope);
        }
    }
}
