/*
 * Injector for ChannelListFragment that stores the FragmentInjectorComponent given at construction
 * and ignores the AppComponent2; inject casts the target and then calls createInjectorMap on that
 * stored module.
 */
package app.injection;

import app.di.factory.ContextualBinding3;

import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjectorB implements ContextualBinding3 {
    public final FragmentInjectorComponent presenterModule;

    public ChannelListFragmentInjectorB(AppComponent2 appComponent2, FragmentInjectorComponent fragmentInjectorComponent) {
        this.presenterModule = fragmentInjectorComponent;
    }

    @Override
    public final void inject(Object obj) {
        ChannelListFragment channelListFragment = (ChannelListFragment) obj;
        this.presenterModule.createInjectorMap();
        throw null;
    }
}
