/*
 * Holds a ScreenComponent; inject casts its argument to GroupListFragment, then has that component
 * build its injector map.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListInjectorOne implements ContextualBinding9 {
    public final ScreenComponent helper;

    public GroupListInjectorOne(AppComponent2 appComponent, ScreenComponent screenComponent) {
        helper = screenComponent;
    }

    @Override
    public final void inject(Object object) {
        // Objects other than GroupListFragment fail here before buildInjectorMap is reached.
        GroupListFragment instance = (GroupListFragment) object;
        helper.buildInjectorMap();
        throw null;
    }
}
