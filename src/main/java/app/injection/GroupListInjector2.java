/*
 * Injects a GroupListFragment through the TabFragmentInjector6 given at construction, whose
 * buildProviderMap runs on every inject call.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListInjector2 implements ContextualBinding9<GroupListFragment> {
    public final TabFragmentInjector6 parent;

    public GroupListInjector2(AppComponent2 component, TabFragmentInjector6 parent) {
        this.parent = parent;
    }

    @Override
    public final void inject(GroupListFragment fragment) {
        parent.buildProviderMap();
        throw null;
    }
}
