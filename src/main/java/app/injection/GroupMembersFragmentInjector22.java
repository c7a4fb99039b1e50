/*
 * Keeps a FragmentComponent2; a() casts its argument to GroupMembersFragment, calls
 * buildInjectorMap on that component, and then throws NullPointerException through throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector22 implements ContextualBinding10 {

    public final FragmentComponent2 dependency;

    public GroupMembersFragmentInjector22(AppComponent2 appComponent, FragmentComponent2 dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void a(Object instance) {
        GroupMembersFragment fragment = (GroupMembersFragment) instance;
        dependency.buildInjectorMap();
        throw null;
    }
}
