/*
 * Injector bound as ContextualBinding3 for ChannelListFragment that keeps only its
 * TabFragmentInjectorMapFactory; inject casts its argument and then calls buildProviderMap on that
 * factory. The AppComponent2 argument is not stored.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ChannelListFragment;

import app.di.factory.ContextualBinding3;

public final class ChannelListFragmentInjector implements ContextualBinding3 {
    public final TabFragmentInjectorMapFactory presenter;

    public ChannelListFragmentInjector(AppComponent2 component, TabFragmentInjectorMapFactory presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void inject(Object o) {
        ChannelListFragment fragment = (ChannelListFragment) o;
        presenter.buildProviderMap();
        // Always throws a NullPointerException.
        throw null;
    }
}
