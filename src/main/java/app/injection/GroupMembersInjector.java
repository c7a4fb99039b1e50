/*
 * Member injector for GroupMembersFragment. During injection it asks its TabFragmentInjector10 for
 * a provider map.
 */
package app.injection;

import app.di.factory.ContextualBinding10;

import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersInjector implements ContextualBinding10 {
    public final TabFragmentInjector10 componentImpl;

    public GroupMembersInjector(AppComponent2 daggerParentComponent,
                                TabFragmentInjector10 componentImpl) {
        // Only the subcomponent is kept; the parent component argument is not stored.
        this.componentImpl = componentImpl;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any instance that is not a GroupMembersFragment throws ClassCastException here.
        GroupMembersFragment fragment = (GroupMembersFragment) instance;
        componentImpl.providerMap();
        throw null;
    }
}
