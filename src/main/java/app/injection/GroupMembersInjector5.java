/*
 * Holds a TabFragmentInjectorAlt and ignores the AppComponent2; a casts the object to
 * GroupMembersFragment and only then calls createFactoryMap, so a wrong type never reaches that
 * call.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersInjector5 implements ContextualBinding10 {
    public final TabFragmentInjectorAlt presenter;

    public GroupMembersInjector5(AppComponent2 appComponent, TabFragmentInjectorAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object obj) {
        GroupMembersFragment groupMembersFragment = (GroupMembersFragment) obj;
        this.presenter.createFactoryMap();
        throw null;
    }
}
