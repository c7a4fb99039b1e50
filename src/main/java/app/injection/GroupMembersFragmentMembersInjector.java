/*
 * Implements ContextualBinding10 for GroupMembersFragment. inject casts the target, calls
 * buildComponentMap on the held TabFragmentInjectorFactory2 and discards its result, then throws;
 * the AppComponent2 argument is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentMembersInjector implements ContextualBinding10 {
    public final TabFragmentInjectorFactory2 fragmentHelper;

    public GroupMembersFragmentMembersInjector(AppComponent2 appComponent, TabFragmentInjectorFactory2 tabFragmentInjectorFactory2) {
        this.fragmentHelper = tabFragmentInjectorFactory2;
    }

    @Override
    public final void inject(Object target) {
        GroupMembersFragment fragment = (GroupMembersFragment) target;
        this.fragmentHelper.buildComponentMap();
        // Always throws a NullPointerException.
        throw null;
    }
}
