/*
 * Injects a GroupMembersFragment through a TabFragmentInjector11 helper and starts by calling the
 * helper's providerMap.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector10 implements ContextualBinding10 {

    public final TabFragmentInjector11 helper;

    public GroupMembersFragmentInjector10(
            AppComponent2 component,
            TabFragmentInjector11 helper) {
        this.helper = helper;
    }

    private GroupMembersFragment injectGroupMembersFragment(GroupMembersFragment instance) {
        helper.providerMap();
        throw null;
    }

    /**
     * The cast runs first, so a wrong argument type fails with ClassCastException and the helper
     * is never reached.
     */
    @Override
    public void injectMembers(Object instance) {
        injectGroupMembersFragment((GroupMembersFragment) instance);
    }
}
