package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector10 implements ContextualBinding9 {
    public final MapTabBindings groupListPresenter;

    public GroupListFragmentInjector10(AppComponent2 appComponent, MapTabBindings mapTabBindings) {
        this.groupListPresenter = mapTabBindings;
    }

    @Override
    public final void a(Object obj) {
        // The cast runs before buildProviderMap(), so a wrong instance type throws ClassCastException without
        // touching groupListPresenter.
        GroupListFragment groupListFragment = (GroupListFragment) obj;
        this.groupListPresenter.buildProviderMap();
        throw null;
    }
}
