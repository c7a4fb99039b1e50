/*
 * Binds ChannelListFragment as a ContextualBinding3 through a TabFragmentMapInjectorAlt, the only
 * constructor argument it stores.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListInjectorB implements ContextualBinding3 {
    public final TabFragmentMapInjectorAlt tabMapInjector;

    public ChannelListInjectorB(AppComponent2 component, TabFragmentMapInjectorAlt tabMapInjector) {
        this.tabMapInjector = tabMapInjector;
    }

    @Override
    public void injectMembers(Object channelFrag) {
        // Casting first means an argument of another type throws ClassCastException before
        // buildMap is called on tabMapInjector.
        ChannelListFragment fragment = (ChannelListFragment) channelFrag;
        tabMapInjector.buildMap();
        throw null;
    }
}
