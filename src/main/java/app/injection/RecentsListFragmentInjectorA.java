/*
 * Injector for RecentsListFragment that keeps the ViewModelFactoryMapFull passed at construction
 * and ignores the AppComponent2; inject casts the target and then calls buildViewModelMap on that
 * map.
 */
package app.injection;

import app.di.factory.ContextualBinding7;

import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjectorA implements ContextualBinding7 {
    public final ViewModelFactoryMapFull presenterModule;

    public RecentsListFragmentInjectorA(AppComponent2 appComponent2, ViewModelFactoryMapFull viewModelFactoryMapFull) {
        this.presenterModule = viewModelFactoryMapFull;
    }

    @Override
    public final void inject(Object obj) {
        RecentsListFragment recentsListFragment = (RecentsListFragment) obj;
        this.presenterModule.buildViewModelMap();
        throw null;
    }
}
