/*
 * Member injector for GroupListFragment that, after casting the instance, asks the
 * TabFragmentInjector12 given to its constructor to create its fragment map.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjectorTwo implements ContextualBinding9 {
    public final TabFragmentInjector12 groupSource;

    public GroupListFragmentInjectorTwo(AppComponent2 component, TabFragmentInjector12 groupSource) {
        this.groupSource = groupSource;
    }

    @Override
    public void injectMembers(Object instance) {
        // A null instance passes this cast; a non-null one of another type throws
        // ClassCastException.
        GroupListFragment fragment = (GroupListFragment) instance;
        groupSource.createFragmentMap();
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
