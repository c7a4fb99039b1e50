/*
 * Casts each injectMembers target to GroupMembersFragment and then calls buildMap on the stored
 * TabFragmentMapInjectorAlt. Because the cast comes first, other target types fail before the
 * provider runs.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjectorAlt3 implements ContextualBinding10
{
    public final TabFragmentMapInjectorAlt provider;

    public GroupMembersFragmentInjectorAlt3(final AppComponent2 component, final TabFragmentMapInjectorAlt provider)
    {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object target)
    {
        GroupMembersFragment fragment = (GroupMembersFragment)target;
        this.provider.buildMap();
        throw null;
    }
}
