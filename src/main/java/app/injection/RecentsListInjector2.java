/*
 * Injector for RecentsListFragment that stores a TabFragmentInjector8 and ignores the
 * AppComponent2; inject casts to RecentsListFragment, then calls createFactoryMap on the
 * dependency.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListInjector2 implements ContextualBinding7 {
    public final TabFragmentInjector8 dependency;

    public RecentsListInjector2(AppComponent2 component, TabFragmentInjector8 dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void inject(Object instance) {
        RecentsListFragment fragment = (RecentsListFragment) instance;
        dependency.createFactoryMap();
        throw null;
    }
}
