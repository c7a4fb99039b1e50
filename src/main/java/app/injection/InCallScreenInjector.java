/*
 * Fulfils ContextualBinding11 for InCallScreenFragment: injectFragment casts the argument, asks
 * the TabFragmentMapInjector2 held since construction for its provider map, and then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenInjector implements ContextualBinding11 {
    /**
     * Supplied by the caller; if it is null, the buildProviderMap call throws
     * NullPointerException.
     */
    public final TabFragmentMapInjector2 presenter;

    public InCallScreenInjector(AppComponent2 appComponent, TabFragmentMapInjector2 presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void injectFragment(Object arg) {
        InCallScreenFragment injectInstance = (InCallScreenFragment) arg;
        presenter.buildProviderMap();
        // Always throws NullPointerException.
        throw null;
    }


}
