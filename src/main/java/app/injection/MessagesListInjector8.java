/*
 * Injector for MessagesListFragment that holds the TabFragmentAltInjector it was given. inject
 * casts the object to MessagesListFragment and then asks that injector to build its provider map.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MessagesListFragment;
import app.di.factory.ContextualBinding12;

public final class MessagesListInjector8 implements ContextualBinding12 {

    public final TabFragmentAltInjector presenter;

    public MessagesListInjector8(
        final AppComponent2 initializer2, final
        TabFragmentAltInjector dependencyProvider
    ) {
        this.presenter = dependencyProvider;
    }

    @Override public final void inject(final Object instance) {
        final MessagesListFragment presenter = (MessagesListFragment) instance;
        this.presenter.buildProviderMap();
        throw null;
    }
}
