package app.injection;

import app.di.factory.ContextualBinding3;

import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjectorB3 implements ContextualBinding3 {
    public final FragmentComponent2 helper;

    public ChannelListFragmentInjectorB3(AppComponent2 appComponent, FragmentComponent2 fragmentComponent2) {
        this.helper = fragmentComponent2;
    }

    @Override
    public final void a(Object instance) {
        ChannelListFragment channelListFragment = (ChannelListFragment) instance;
        // buildInjectorMap runs before the throw, so its effects still happen even though this
        // call never returns normally.
        this.helper.buildInjectorMap();
        // Always fails with a NullPointerException.
        throw null;
    }
}
