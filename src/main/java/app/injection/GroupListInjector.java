/*
 * Member injector for GroupListFragment. During injection it asks its TabFragmentMapInjector3 for
 * a map factory.
 */
package app.injection;

import app.di.factory.ContextualBinding9;

import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListInjector implements ContextualBinding9 {
    public final TabFragmentMapInjector3 componentImpl;

    public GroupListInjector(AppComponent2 daggerParentComponent,
                             TabFragmentMapInjector3 componentImpl) {
        // Only the subcomponent is kept; the parent component argument is not stored.
        this.componentImpl = componentImpl;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any instance that is not a GroupListFragment throws ClassCastException here.
        GroupListFragment fragment = (GroupListFragment) instance;
        componentImpl.createMapFactory();
        throw null;
    }
}
