/*
 * Member injector for ChannelListFragment. During injection it asks its TabFragmentInjector14 for
 * a map factory.
 */
package app.injection;

import app.di.factory.ContextualBinding3;

import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListPresenterInjector implements ContextualBinding3 {
    public final TabFragmentInjector14 componentImpl;

    public ChannelListPresenterInjector(AppComponent2 daggerParentComponent,
                                        TabFragmentInjector14 componentImpl) {
        // Only the subcomponent is kept; the parent component argument is not stored.
        this.componentImpl = componentImpl;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any instance that is not a ChannelListFragment throws ClassCastException here.
        ChannelListFragment fragment = (ChannelListFragment) instance;
        componentImpl.createMapFactory();
        throw null;
    }
}
