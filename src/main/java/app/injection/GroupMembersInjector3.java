/*
 * Casts the argument to GroupMembersFragment, then asks the MainComponent saved at construction to
 * build its component map; the AppComponent2 argument is accepted but not stored.
 */
package app.injection;

import com.milalia.eptt.android.fragment.GroupMembersFragment;
import app.di.factory.ContextualBinding10;

// GroupMembersInjector3 - Simple injector for GroupMembersFragment.
public final class GroupMembersInjector3 implements ContextualBinding10 {

    public final MainComponent presenter;

    public GroupMembersInjector3(AppComponent2 component, MainComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        GroupMembersFragment fragment = (GroupMembersFragment) instance;
        presenter.buildComponentMap();
        throw null;
    }
}
