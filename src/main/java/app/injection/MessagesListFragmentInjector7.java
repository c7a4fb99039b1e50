/*
 * MessagesListFragment binding that keeps only the TabFragmentMapInjector it is given. Its a
 * method casts the target to MessagesListFragment and then calls buildProviderMap on that
 * provider.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector7 implements ContextualBinding12 {
    public final TabFragmentMapInjector provider;

    public MessagesListFragmentInjector7(AppComponent2 component, TabFragmentMapInjector provider) {
        this.provider = provider;
    }

    @Override
    public final void a(Object target) {
        MessagesListFragment instance = (MessagesListFragment) target;
        provider.buildProviderMap();
        throw null;
    }

}
