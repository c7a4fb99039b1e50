/*
 * Casts the injectMembers target to ChannelListFragment, then calls providerMap on the stored
 * TabFragmentInjector10. Because the cast comes first, a wrong target type fails before the
 * provider is touched.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector10 implements ContextualBinding3
{
    public final TabFragmentInjector10 provider;

    public ChannelListFragmentInjector10(final AppComponent2 component, final TabFragmentInjector10 provider)
    {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object target)
    {
        ChannelListFragment fragment = (ChannelListFragment)target;
        this.provider.providerMap();
        throw null;
    }
}
