/*
 * ChannelListFragment binding that stores only the TabFragmentInjectorMap it is given and ignores
 * the AppComponent2. On each a call it casts the target to ChannelListFragment and then calls
 * buildInjectorMap on that stored provider.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector22 implements ContextualBinding3 {

    public final TabFragmentInjectorMap provider;

    public ChannelListFragmentInjector22(AppComponent2 component, TabFragmentInjectorMap provider) {
        this.provider = provider;
    }

    @Override
    public final void a(Object target) {
        ChannelListFragment instance = (ChannelListFragment) target;
        this.provider.buildInjectorMap();
        throw null;
    }

}
