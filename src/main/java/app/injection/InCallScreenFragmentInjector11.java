/*
 * Casts to InCallScreenFragment and calls createFragmentMap on the stored TabFragmentInjector12;
 * no reference to the app component is kept.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector11 implements ContextualBinding11 {
    /**
     * Read on every injectMembers call, so a null module would fail there with
     * NullPointerException.
     */
    public final TabFragmentInjector12 module;

    public InCallScreenFragmentInjector11(AppComponent2 appComponent, TabFragmentInjector12 tabFragmentInjector12) {
        this.module = tabFragmentInjector12;
    }

    @Override
    public final void injectMembers(Object instance) {
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) instance;
        this.module.createFragmentMap();
        throw null;
    }
}
