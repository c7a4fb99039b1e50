/*
 * Implements ContextualBinding9 for GroupListFragment. inject casts the target, calls
 * buildProviderMap on the held TabFragmentMapInjector2 and discards its result, then throws; the
 * AppComponent2 argument is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentMembersInjector implements ContextualBinding9 {
    public final TabFragmentMapInjector2 fragmentHelper;

    public GroupListFragmentMembersInjector(AppComponent2 appComponent, TabFragmentMapInjector2 tabFragmentMapInjector2) {
        this.fragmentHelper = tabFragmentMapInjector2;
    }

    @Override
    public final void inject(Object target) {
        GroupListFragment fragment = (GroupListFragment) target;
        this.fragmentHelper.buildProviderMap();
        // Always throws a NullPointerException.
        throw null;
    }
}
