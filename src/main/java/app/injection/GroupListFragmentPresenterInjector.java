/*
 * Casts the instance to GroupListFragment and asks the stored TabFragmentInjectorMapFactory to
 * build its provider map; the app component argument is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentPresenterInjector implements ContextualBinding9 {
    public final TabFragmentInjectorMapFactory presenterModule;

    public GroupListFragmentPresenterInjector(AppComponent2 appComponent, TabFragmentInjectorMapFactory tabFragmentInjectorMapFactory) {
        this.presenterModule = tabFragmentInjectorMapFactory;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any other type throws ClassCastException here, before buildProviderMap runs.
        GroupListFragment fragment = (GroupListFragment) instance;
        this.presenterModule.buildProviderMap();
        throw null;
    }
}
