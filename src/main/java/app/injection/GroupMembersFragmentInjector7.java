/*
 * Injects a GroupMembersFragment by having the TabFragmentInjectorMapFactory passed at
 * construction build its provider map on each inject call.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector7 implements ContextualBinding10<GroupMembersFragment> {
    public final TabFragmentInjectorMapFactory parent;

    public GroupMembersFragmentInjector7(AppComponent2 component, TabFragmentInjectorMapFactory parent) {
        this.parent = parent;
    }

    @Override
    public final void inject(GroupMembersFragment fragment) {
        parent.buildProviderMap();
        throw null;
    }
}
