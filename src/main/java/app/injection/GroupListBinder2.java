/*
 * Implements ContextualBinding9 for GroupListFragment and holds a TabFragmentInjector9 passed in
 * at construction. a() casts its argument to GroupListFragment, which throws ClassCastException
 * for other types, and then calls the injector's buildMap.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListBinder2 implements ContextualBinding9 {
    public final TabFragmentInjector9 binder;

    public GroupListBinder2(AppComponent2 appComponent2, TabFragmentInjector9 tabFragmentInjector9) {
        this.binder = tabFragmentInjector9;
    }

    @Override // app.di.factory.ContextualBinding9
    public final void a(Object obj) {
        GroupListFragment groupListFragment = (GroupListFragment) obj;
        this.binder.buildMap();
        throw null;
    }
}
