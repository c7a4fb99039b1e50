/*
 * Injector for RecentsListFragment that stores the TabFragmentInjector7 given at construction and
 * drops the AppComponent2; inject casts the target and then calls buildBindingMap on that module.
 */
package app.injection;

import app.di.factory.ContextualBinding7;

import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjectorB implements ContextualBinding7 {
    public final TabFragmentInjector7 presenterModule;

    public RecentsListFragmentInjectorB(AppComponent2 appComponent2, TabFragmentInjector7 tabFragmentInjector7) {
        this.presenterModule = tabFragmentInjector7;
    }

    @Override
    public final void inject(Object obj) {
        RecentsListFragment recentsListFragment = (RecentsListFragment) obj;
        this.presenterModule.buildBindingMap();
        throw null;
    }
}
