/*
 * Casts the injectMembers target to GroupListFragment, then calls createFactoryMap on the stored
 * TabFragmentInjectorAlt. The cast runs first, so a wrong target type fails before the provider is
 * used.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector13 implements ContextualBinding9
{
    public final TabFragmentInjectorAlt provider;

    public GroupListFragmentInjector13(final AppComponent2 component, final TabFragmentInjectorAlt provider)
    {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object target)
    {
        GroupListFragment fragment = (GroupListFragment)target;
        this.provider.createFactoryMap();
        throw null;
    }
}
