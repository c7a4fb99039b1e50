/*
 * Implements ContextualBinding10 for GroupMembersFragment around a TabFragmentInjector6: a(Object)
 * casts its argument and then calls buildProviderMap() on that helper, discarding the result.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector21 implements ContextualBinding10 {
    /**
     * The helper is the class's only state, because the constructor does not keep its
     * AppComponent2.
     */
    public final TabFragmentInjector6 helper;

    public GroupMembersFragmentInjector21(AppComponent2 appComponent, TabFragmentInjector6 tabfragmentinjector6)
    {
        helper = tabfragmentinjector6;
    }

    @Override
    public final void a(Object injectedInstance)
    {
        GroupMembersFragment groupmembersfragment = (GroupMembersFragment) injectedInstance;
        // This runs after the cast, so a non-GroupMembersFragment argument throws
        // ClassCastException before the helper is called.
        helper.buildProviderMap();
        throw null;
    }
}
