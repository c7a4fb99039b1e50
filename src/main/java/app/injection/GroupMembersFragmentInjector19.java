/*
 * Injection entry for GroupMembersFragment backed by a TabFragmentBindings helper. a() casts its
 * argument, which fails with ClassCastException on another type, and then has the helper build its
 * provider map.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector19 implements ContextualBinding10 {
    public final TabFragmentBindings helper;

    public GroupMembersFragmentInjector19(AppComponent2 appComponent2, TabFragmentBindings tabFragmentBindings) {
        this.helper = tabFragmentBindings;
    }

    @Override
    public final void a(Object obj) {
        GroupMembersFragment groupMembersFragment = (GroupMembersFragment) obj;
        this.helper.buildProviderMap();
        throw null;
    }
}
