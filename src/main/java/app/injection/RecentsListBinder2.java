/*
 * Returned by RecentsListBinderFactory for stage 25, built with the TabFragmentAltInjector that
 * factory holds; a() casts its argument to RecentsListFragment, calls buildProviderMap() on that
 * injector and then throws NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListBinder2 implements ContextualBinding7 {
        public final TabFragmentAltInjector presenter;
        public RecentsListBinder2(final AppComponent2 appComponent, final TabFragmentAltInjector presenter) {
                this.presenter = presenter;
                }
                    @Override
                    public final void a(final Object instance) {
        RecentsListFragment fragment = (RecentsListFragment) instance;
                Object object = presenter.buildProviderMap();
                throw null;
                }
}
