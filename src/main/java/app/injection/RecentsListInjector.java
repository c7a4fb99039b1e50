/*
 * Fulfils ContextualBinding7 for RecentsListFragment: injectFragment casts the argument, calls
 * buildProviderMap on the TabFragmentInjector6 given at construction, and then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListInjector implements ContextualBinding7 {
    /**
     * If this is null, injectFragment throws NullPointerException at buildProviderMap, after the
     * cast.
     */
    public final TabFragmentInjector6 presenter;

    public RecentsListInjector(AppComponent2 appComponent, TabFragmentInjector6 presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void injectFragment(Object arg) {
        RecentsListFragment injectInstance = (RecentsListFragment) arg;
        presenter.buildProviderMap();
        // Always throws NullPointerException.
        throw null;
    }
}
