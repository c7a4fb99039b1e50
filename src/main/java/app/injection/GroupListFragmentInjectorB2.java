/*
 * Has the same shape as GroupListFragmentInjectorA2 for GroupListFragment, except that the holder
 * here is a TabFragmentInjector2.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjectorB2 implements ContextualBinding9 {
    public final TabFragmentInjector2 holder;

    public GroupListFragmentInjectorB2(AppComponent2 appComponent, TabFragmentInjector2 holder2) {
        this.holder = holder2;
    }

    @Override
    public final void injectMembers(Object instance) {
        GroupListFragment target = (GroupListFragment) instance;
        // The holder's buildInjectorMap runs after the type check, so a wrong argument type throws
        // before this line is reached.
        this.holder.buildInjectorMap();
        throw null;
    }
}
