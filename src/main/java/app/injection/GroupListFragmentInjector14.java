/*
 * Implements ContextualBinding9 for GroupListFragment around a TabFragmentInjector11: a(Object)
 * casts its argument and then calls providerMap() on that helper, discarding the result.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector14 implements ContextualBinding9 {
    /**
     * The helper is the class's only state, because the AppComponent2 constructor argument is not
     * stored.
     */
    public final TabFragmentInjector11 helper;

    public GroupListFragmentInjector14(AppComponent2 appComponent, TabFragmentInjector11 tabfragmentinjector11)
    {
        helper = tabfragmentinjector11;
    }

    @Override
    public final void a(Object injectedInstance)
    {
        GroupListFragment grouplistfragment = (GroupListFragment) injectedInstance;
        // This runs after the cast, so an argument of the wrong type throws ClassCastException
        // before the helper is touched.
        helper.providerMap();
        throw null;
    }
}
