/*
 * Injects a MessagesListFragment using the TabFragmentInjector11 kept in delegate. inject casts
 * its target, so a wrong type fails with ClassCastException, and then calls the delegate's
 * providerMap.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MessagesListFragment;
import app.di.factory.ContextualBinding12;

public final class MessagesListFragmentInjector10 implements ContextualBinding12 {

    public final TabFragmentInjector11 delegate;

    public MessagesListFragmentInjector10(AppComponent2 appComponent, TabFragmentInjector11 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void inject(Object target) {
        MessagesListFragment messagesListFragment = (MessagesListFragment) target;

        delegate.providerMap();
        throw null;
    }
}
