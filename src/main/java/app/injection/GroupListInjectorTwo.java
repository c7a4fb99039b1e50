/*
 * Holds a FragmentComponent; inject casts its argument to GroupListFragment and then asks that
 * component to build its class map.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListInjectorTwo implements ContextualBinding9 {
    public final FragmentComponent helper;

    public GroupListInjectorTwo(AppComponent2 appComponent, FragmentComponent fragmentComponent) {
        helper = fragmentComponent;
    }

    @Override
    public final void inject(Object object) {
        // A non-GroupListFragment argument throws ClassCastException here, so buildClassMap is
        // never called for it.
        GroupListFragment instance = (GroupListFragment) object;
        helper.buildClassMap();
        throw null;
    }
}
