/*
 * Injector for RecentsListFragment backed by a FragmentComponent: inject casts the instance, then
 * calls buildClassMap on that stored dependency; the AppComponent2 parameter is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListSourceInjector implements ContextualBinding7 {
    public final FragmentComponent dependency;

    public RecentsListSourceInjector(AppComponent2 component, FragmentComponent dependency) {
        this.dependency = dependency;
    }

    @Override
    public final void inject(Object instance) {
        RecentsListFragment fragment = (RecentsListFragment) instance;
        dependency.buildClassMap();
        throw null;
    }
}
