/*
 * Stores the FragmentFactoryMap and drops the AppComponent2; a casts to GroupListFragment and only
 * then calls buildInjector, so the type is checked before the map is touched.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListInjector3 implements ContextualBinding9 {
    public final FragmentFactoryMap presenter;

    public GroupListInjector3(AppComponent2 appComponent, FragmentFactoryMap presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object obj) {
        GroupListFragment groupListFragment = (GroupListFragment) obj;
        this.presenter.buildInjector();
        throw null;
    }
}
