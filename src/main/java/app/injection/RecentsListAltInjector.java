/*
 * Injector for RecentsListFragment backed by a TabFragmentCoreBindings. inject casts the object to
 * RecentsListFragment, then calls buildProviderMap on the stored bindings.
 */
package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;
import app.di.factory.ContextualBinding7;

public final class RecentsListAltInjector implements ContextualBinding7 {

    public final TabFragmentCoreBindings presenter;

    public RecentsListAltInjector(
        final AppComponent2 initializer2, final
        TabFragmentCoreBindings dependencyProvider
    ) {
        this.presenter = dependencyProvider;
    }

    @Override public final void inject(final Object instance) {
        final RecentsListFragment presenter = (RecentsListFragment) instance;
        // The this qualifier is required because the local presenter shadows the field of the same
        // name.
        this.presenter.buildProviderMap();
        throw null;
    }
}
