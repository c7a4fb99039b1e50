package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListInjector4 implements ContextualBinding3 {
    public final ChannelHelper channelHelper;

    public ChannelListInjector4(AppComponent2 featureModule, ChannelHelper channelHelper) {
        this.channelHelper = channelHelper;
    }

    @Override
    public final void inject(Object fragment) {
        // The cast runs first, so a wrong target type fails before channelHelper.get() is ever
        // called.
        ChannelListFragment frag = (ChannelListFragment) fragment;
        channelHelper.get();
        throw null;
    }

}
