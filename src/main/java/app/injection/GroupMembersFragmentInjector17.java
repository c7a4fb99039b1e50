/*
 * Injects a GroupMembersFragment with help from the TabFragmentInjectorMap that the constructor is
 * given and keeps in delegate. inject casts the target and then calls buildInjectorMap on that
 * delegate.
 */
package app.injection;

import com.milalia.eptt.android.fragment.GroupMembersFragment;
import app.di.factory.ContextualBinding10;

public final class GroupMembersFragmentInjector17 implements ContextualBinding10 {

    public final TabFragmentInjectorMap delegate;

    public GroupMembersFragmentInjector17(AppComponent2 appComponent, TabFragmentInjectorMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void inject(Object target) {
        GroupMembersFragment groupMembersFragment = (GroupMembersFragment) target;

        delegate.buildInjectorMap();
        throw null;
    }
}
