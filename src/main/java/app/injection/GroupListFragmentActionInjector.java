/*
 * Members injector for GroupListFragment that keeps only its FragmentInjectorProvider2, not the
 * AppComponent2 builder; injectMembers casts the argument, then calls createInjectorMap on that
 * dependency without storing the result.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentActionInjector
        implements ContextualBinding9 {

    public final FragmentInjectorProvider2 dependency;

    public GroupListFragmentActionInjector(AppComponent2 builder,
            FragmentInjectorProvider2 dependency){
        this.dependency = dependency;
    }

    @Override
    public final void injectMembers(Object o) {
        GroupListFragment instance = (GroupListFragment) o;
        dependency.createInjectorMap();
        throw null;
    }
}
