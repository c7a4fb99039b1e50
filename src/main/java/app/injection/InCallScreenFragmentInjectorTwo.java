/*
 * Member injector for InCallScreenFragment with the same shape as InCallScreenFragmentInjector7,
 * but its helper is a TabFragmentCoreBindings held in callSource.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjectorTwo implements ContextualBinding11 {
    public final TabFragmentCoreBindings callSource;

    public InCallScreenFragmentInjectorTwo(AppComponent2 component, TabFragmentCoreBindings callSource) {
        this.callSource = callSource;
    }

    @Override
    public void injectMembers(Object instance) {
        InCallScreenFragment fragment = (InCallScreenFragment) instance;
        // The helper is fixed at construction, and each injection calls its buildProviderMap
        // again.
        callSource.buildProviderMap();
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
