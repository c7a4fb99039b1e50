/*
 * Keeps only the FragmentComponent2 it is given. a casts its argument to GroupListFragment first,
 * so a wrong type fails before buildInjectorMap is called on that component.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListInjector22 implements ContextualBinding9 {
    public final FragmentComponent2 presenter;

    public GroupListInjector22(AppComponent2 appComponent, FragmentComponent2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object obj) {
        GroupListFragment groupListFragment = (GroupListFragment) obj;
        this.presenter.buildInjectorMap();
        throw null;
    }
}
