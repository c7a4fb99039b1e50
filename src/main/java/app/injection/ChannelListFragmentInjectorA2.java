/*
 * Implements ContextualBinding3's injectMembers for ChannelListFragment, using a
 * TabFragmentInjectorFactory2 that is kept from construction.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjectorA2 implements ContextualBinding3 {
    public final TabFragmentInjectorFactory2 holder;

    public ChannelListFragmentInjectorA2(AppComponent2 appComponent, TabFragmentInjectorFactory2 holder2) {
        this.holder = holder2;
    }

    @Override
    public final void injectMembers(Object instance) {
        ChannelListFragment target = (ChannelListFragment) instance;
        // This runs after the cast, so a wrong argument type fails before the holder builds its
        // component map.
        this.holder.buildComponentMap();
        throw null;
    }
}
