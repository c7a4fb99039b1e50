/*
 * Implements ContextualBinding12's injectMembers for MessagesListFragment, backed by a
 * TabFragmentMapInjector2 kept from construction.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector8 implements ContextualBinding12 {
    public final TabFragmentMapInjector2 holder;

    public MessagesListFragmentInjector8(AppComponent2 appComponent, TabFragmentMapInjector2 holder2) {
        this.holder = holder2;
    }

    @Override
    public final void injectMembers(Object instance) {
        MessagesListFragment target = (MessagesListFragment) instance;
        // buildProviderMap is reached only when the argument passes the MessagesListFragment cast.
        this.holder.buildProviderMap();
        throw null;
    }
}
