/*
 * Implements ContextualBinding9's injectMembers for GroupListFragment, with help from a
 * TabFragmentInjector4 passed in at construction.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjectorA2 implements ContextualBinding9 {
    public final TabFragmentInjector4 holder;

    public GroupListFragmentInjectorA2(AppComponent2 appComponent, TabFragmentInjector4 holder2) {
        this.holder = holder2;
    }

    @Override
    public final void injectMembers(Object instance) {
        GroupListFragment target = (GroupListFragment) instance;
        // This is reached only after the cast succeeds, so the holder builds its injector map only
        // for a GroupListFragment or null.
        this.holder.buildInjectorMap();
        throw null;
    }
}
