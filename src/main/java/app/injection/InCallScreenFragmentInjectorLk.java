/*
 * Injects an InCallScreenFragment through a TabFragmentInjector6 helper and starts by calling the
 * helper's buildProviderMap.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjectorLk implements ContextualBinding11 {

    public final TabFragmentInjector6 helper;

    public InCallScreenFragmentInjectorLk(
            AppComponent2 component,
            TabFragmentInjector6 helper) {
        this.helper = helper;
    }

    private InCallScreenFragment injectInCallScreenFragment(InCallScreenFragment instance) {
        helper.buildProviderMap();
        throw null;
    }

    /**
     * The cast runs before the helper call, so a wrong argument type fails with ClassCastException
     * and the helper is never touched.
     */
    @Override
    public void injectMembers(Object instance) {
        injectInCallScreenFragment((InCallScreenFragment) instance);
    }
}
