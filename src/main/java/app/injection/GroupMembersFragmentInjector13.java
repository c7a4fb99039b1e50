/*
 * Implements ContextualBinding10's injectMembers for GroupMembersFragment, relying on a
 * TabFragmentMapInjector3 supplied when the injector is built.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector13 implements ContextualBinding10 {
    public final TabFragmentMapInjector3 holder;

    public GroupMembersFragmentInjector13(AppComponent2 appComponent, TabFragmentMapInjector3 holder2) {
        this.holder = holder2;
    }

    @Override
    public final void injectMembers(Object instance) {
        GroupMembersFragment target = (GroupMembersFragment) instance;
        // createMapFactory is invoked only once the argument has passed the GroupMembersFragment
        // cast.
        this.holder.createMapFactory();
        throw null;
    }
}
