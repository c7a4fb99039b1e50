/*
 * Implements ContextualBinding10 for GroupMembersFragment and holds a TabFragmentMapInjector2
 * passed in at construction. a() casts its argument to GroupMembersFragment, which throws
 * ClassCastException for other types, and then calls the injector's buildProviderMap.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersHelper implements ContextualBinding10 {
    public final TabFragmentMapInjector2 helper;

    public GroupMembersHelper(AppComponent2 appComponent2, TabFragmentMapInjector2 tabFragmentMapInjector2) {
        this.helper = tabFragmentMapInjector2;
    }

    @Override // app.di.factory.ContextualBinding10
    public final void a(Object obj) {
        GroupMembersFragment groupMembersFragment = (GroupMembersFragment) obj;
        this.helper.buildProviderMap();
        throw null;
    }
}
