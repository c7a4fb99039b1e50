/*
 * Keeps the TabFragmentAltInjector it is built with; a() casts its argument to GroupListFragment,
 * has that dependency build its provider map, then throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector2 implements ContextualBinding9 {

    public final TabFragmentAltInjector dependency;

    public GroupListFragmentInjector2(AppComponent2 appComponent, TabFragmentAltInjector dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void a(Object instance) {
        GroupListFragment fragment = (GroupListFragment) instance;
        // Runs before the throw, so buildProviderMap has already been called when a() fails.
        dependency.buildProviderMap();
        throw null;
    }
}
