/*
 * Holds a TabFragmentAltInjector. Its a(Object) casts the argument to GroupMembersFragment, calls
 * buildProviderMap() on that holder and then throws. GroupMembersPresenterFactory creates it in
 * case 25.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector15 implements ContextualBinding10 {
    public final TabFragmentAltInjector groupMembersPresenter;

    public GroupMembersFragmentInjector15(AppComponent2 appComponent, TabFragmentAltInjector groupMembersPresenter) {
        this.groupMembersPresenter = groupMembersPresenter;
    }

    @Override
    public final void a(Object instance) {
        // Casting first means a non-GroupMembersFragment instance fails before buildProviderMap() runs.
        GroupMembersFragment groupMembersFragment = (GroupMembersFragment) instance;
        this.groupMembersPresenter.buildProviderMap();
        // throw null raises NullPointerException, so a(Object) never returns normally.
        throw null;
    }
}
