/*
 * Injector for RecentsListFragment backed by a TabFragmentBindings. inject casts its argument to
 * RecentsListFragment, so any other type raises ClassCastException, then calls buildProviderMap on
 * those bindings.
 */
package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;
import app.di.factory.ContextualBinding7;

public final class RecentsListInjector9 implements ContextualBinding7 {

    public final TabFragmentBindings presenter;

    public RecentsListInjector9(
        final AppComponent2 initializer2, final
        TabFragmentBindings dependencyProvider
    ) {
        this.presenter = dependencyProvider;
    }

    @Override public final void inject(final Object instance) {
        final RecentsListFragment presenter = (RecentsListFragment) instance;
        this.presenter.buildProviderMap();
        throw null;
    }
}
