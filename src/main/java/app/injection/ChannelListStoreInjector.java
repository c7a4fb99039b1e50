/*
 * Member injector for ChannelListFragment. During injection it asks its MainComponent to build a
 * component map.
 */
package app.injection;

import app.di.factory.ContextualBinding3;

import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListStoreInjector implements ContextualBinding3 {
    public final MainComponent componentImpl;

    public ChannelListStoreInjector(AppComponent2 daggerParentComponent,
                                    MainComponent componentImpl) {
        // Only the MainComponent is kept; the parent component argument is not stored.
        this.componentImpl = componentImpl;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any instance that is not a ChannelListFragment throws ClassCastException here.
        ChannelListFragment fragment = (ChannelListFragment) instance;
        componentImpl.buildComponentMap();
        throw null;
    }
}
