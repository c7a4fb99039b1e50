package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjectorB2 implements ContextualBinding3 {
    public final TabFragmentInjectorMapAltFactory holder;

    public ChannelListFragmentInjectorB2(AppComponent2 appComponent, TabFragmentInjectorMapAltFactory holder2) {
        this.holder = holder2;
    }

    @Override
    public final void injectMembers(Object instance) {
        // A non-ChannelListFragment argument throws ClassCastException before buildComponentMap
        // runs on the holder.
        ChannelListFragment target = (ChannelListFragment) instance;
        this.holder.buildComponentMap();
        throw null;
    }
}
