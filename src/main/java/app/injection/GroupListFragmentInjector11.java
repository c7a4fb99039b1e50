/*
 * Casts the object given to a into a GroupListFragment and then calls buildProviderMap on the
 * TabFragmentMapInjector passed at construction; the appComponent argument is accepted but not
 * kept.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector11 implements ContextualBinding9 {
    public final TabFragmentMapInjector tabFragmentMapInjector;

    public GroupListFragmentInjector11(AppComponent2 appComponent, TabFragmentMapInjector tabFragmentMapInjector) {
        this.tabFragmentMapInjector = tabFragmentMapInjector;
    }

    @Override
    public final void a(Object o) {
        GroupListFragment fragment = (GroupListFragment) o;
        this.tabFragmentMapInjector.buildProviderMap();
        throw null;
    }
}
