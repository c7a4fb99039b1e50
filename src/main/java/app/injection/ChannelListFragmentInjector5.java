/*
 * Injector for ChannelListFragment under ContextualBinding3: a() casts its argument and calls
 * buildInjector() on the TabFragmentFactoryMap kept as channelHelper, and writes no field of the
 * fragment.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector5 implements ContextualBinding3 {
    public final TabFragmentFactoryMap channelHelper;

    public ChannelListFragmentInjector5(AppComponent2 component, TabFragmentFactoryMap channelHelper) {
        this.channelHelper = channelHelper;
    }

    @Override
    public final void a(Object o) {
        // Other types throw ClassCastException here, so channelHelper is not called.
        final ChannelListFragment instance = (ChannelListFragment) o;
        channelHelper.buildInjector();
        // Always fails with a NullPointerException.
        throw null;
    }
}
