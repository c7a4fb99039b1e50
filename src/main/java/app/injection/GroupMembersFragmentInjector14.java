/*
 * Casts the instance to GroupMembersFragment and then calls createInjectorMap on the stored
 * TabFragmentComponentLite; the app component given to the constructor is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector14 implements ContextualBinding10 {
    /**
     * Set once by the constructor and read on every injectMembers call, so it must be non-null.
     */
    public final TabFragmentComponentLite presenterModule;

    public GroupMembersFragmentInjector14(AppComponent2 appComponent, TabFragmentComponentLite tabFragmentComponentLite) {
        this.presenterModule = tabFragmentComponentLite;
    }

    @Override
    public final void injectMembers(Object instance) {
        GroupMembersFragment groupMembersFragment = (GroupMembersFragment) instance;
        this.presenterModule.createInjectorMap();
        throw null;
    }
}
