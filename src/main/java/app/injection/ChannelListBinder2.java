/*
 * ContextualBinding3 for ChannelListFragment. inject casts its argument to ChannelListFragment,
 * then has the TabFragmentBindings helper stored by the constructor run buildProviderMap.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ChannelListFragment;

import app.di.factory.ContextualBinding3;

public final class ChannelListBinder2 implements ContextualBinding3 {
    public final TabFragmentBindings helper;

    public ChannelListBinder2(AppComponent2 appComponent, TabFragmentBindings helper) {
        this.helper = helper;
    }

    @Override
    public final void inject(Object w) {
        ChannelListFragment f = (ChannelListFragment) w;
        helper.buildProviderMap();
        throw null;
    }
}
