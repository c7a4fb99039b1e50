/*
 * Injector for ChannelListFragment that keeps the TabFragmentInjector passed at construction and
 * drops the AppComponent2 argument; inject casts the target and then asks that module to
 * buildProviderMap.
 */
package app.injection;

import app.di.factory.ContextualBinding3;

import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjectorA implements ContextualBinding3 {
    public final TabFragmentInjector presenterModule;

    public ChannelListFragmentInjectorA(AppComponent2 appComponent2, TabFragmentInjector tabFragmentInjector) {
        this.presenterModule = tabFragmentInjector;
    }

    @Override
    public final void inject(Object obj) {
        ChannelListFragment channelListFragment = (ChannelListFragment) obj;
        this.presenterModule.buildProviderMap();
        throw null;
    }
}
