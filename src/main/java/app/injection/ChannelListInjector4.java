package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListInjector4 implements ContextualBinding3 {
    public final TabFragmentInjector11 channelHelper;

    public ChannelListInjector4(AppComponent2 featureModule, TabFragmentInjector11 channelHelper) {
        this.channelHelper = channelHelper;
    }

    @Override
    public final void inject(Object fragment) {
        // The cast runs first, so a wrong target type fails before channelHelper.providerMap() is ever
        // called.
        ChannelListFragment frag = (ChannelListFragment) fragment;
        channelHelper.providerMap();
        throw null;
    }

}
