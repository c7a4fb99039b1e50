/*
 * Implements ContextualBinding9 for GroupListFragment and holds a TabFragmentInjector10 passed in
 * at construction. a() casts its argument to GroupListFragment, which throws ClassCastException
 * for other types, and then calls the injector's providerMap.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListHelper implements ContextualBinding9 {
    public final TabFragmentInjector10 helper;

    public GroupListHelper(AppComponent2 appComponent2, TabFragmentInjector10 tabFragmentInjector10) {
        this.helper = tabFragmentInjector10;
    }

    @Override // app.di.factory.ContextualBinding9
    public final void a(Object obj) {
        GroupListFragment groupListFragment = (GroupListFragment) obj;
        this.helper.providerMap();
        throw null;
    }
}
