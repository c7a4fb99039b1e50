/*
 * ContextualBinding3 for ChannelListFragment. inject casts its argument to ChannelListFragment,
 * then calls buildProviderMap on the TabFragmentCoreBindings helper received at construction.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ChannelListFragment;

import app.di.factory.ContextualBinding3;

public final class ChannelListBinderAlt implements ContextualBinding3 {
    public final TabFragmentCoreBindings helper;

    public ChannelListBinderAlt(AppComponent2 appComponent, TabFragmentCoreBindings helper) {
        this.helper = helper;
    }

    @Override
    public final void inject(Object w) {
        ChannelListFragment f = (ChannelListFragment) w;
        helper.buildProviderMap();
        throw null;
    }
}
