/*
 * Casts the injectMembers target to GroupMembersFragment, then calls buildFragmentMap on the
 * stored TabFragmentInjector5. A wrong target type fails at the cast before the provider is
 * touched.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector20 implements ContextualBinding10
{
    public final TabFragmentInjector5 provider;

    public GroupMembersFragmentInjector20(final AppComponent2 component, final TabFragmentInjector5 provider)
    {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object target)
    {
        GroupMembersFragment fragment = (GroupMembersFragment)target;
        this.provider.buildFragmentMap();
        throw null;
    }

}
