/*
 * Serves the same fragment type as GroupMembersFragmentInjector19 but takes its provider map from
 * a TabFragmentCoreBindings helper. a() casts the argument first, so a non-GroupMembersFragment
 * throws ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjectorB implements ContextualBinding10 {
    public final TabFragmentCoreBindings helper;

    public GroupMembersFragmentInjectorB(AppComponent2 appComponent2, TabFragmentCoreBindings tabFragmentCoreBindings) {
        this.helper = tabFragmentCoreBindings;
    }

    @Override
    public final void a(Object obj) {
        GroupMembersFragment groupMembersFragment = (GroupMembersFragment) obj;
        this.helper.buildProviderMap();
        throw null;
    }
}
