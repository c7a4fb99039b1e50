/*
 * Member injector for InCallScreenFragment that defers to the TabFragmentBindings held in
 * callHelper, calling its buildProviderMap once per injection.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector7 implements ContextualBinding11 {
    public final TabFragmentBindings callHelper;

    public InCallScreenFragmentInjector7(AppComponent2 component, TabFragmentBindings callHelper) {
        this.callHelper = callHelper;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast runs first, so a wrongly typed instance fails before callHelper is touched.
        InCallScreenFragment fragment = (InCallScreenFragment) instance;
        callHelper.buildProviderMap();
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
