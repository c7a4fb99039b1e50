/*
 * Binds ChannelListFragment as a ContextualBinding3. It keeps only the TabFragmentInjector5 it is
 * given and drops the component argument.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListInjector5 implements ContextualBinding3 {
    public final TabFragmentInjector5 tabInjector;

    public ChannelListInjector5(AppComponent2 component, TabFragmentInjector5 tabInjector) {
        this.tabInjector = tabInjector;
    }

    @Override
    public void injectMembers(Object channelFrag) {
        // The cast runs before buildFragmentMap, so a wrong argument type fails with
        // ClassCastException before the tab injector does any work.
        ChannelListFragment fragment = (ChannelListFragment) channelFrag;
        tabInjector.buildFragmentMap();
        throw null;
    }
}
