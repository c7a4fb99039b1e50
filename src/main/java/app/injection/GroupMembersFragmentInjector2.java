/*
 * Keeps a FragmentFactoryMap; a() casts its argument to GroupMembersFragment, calls buildInjector
 * on that map, and then throws NullPointerException, so a() never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersFragmentInjector2 implements ContextualBinding10 {

    public final FragmentFactoryMap dependency;

    public GroupMembersFragmentInjector2(AppComponent2 appComponent, FragmentFactoryMap dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void a(Object instance) {
        GroupMembersFragment fragment = (GroupMembersFragment) instance;
        dependency.buildInjector();
        throw null;
    }
}
