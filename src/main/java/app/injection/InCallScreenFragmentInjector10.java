/*
 * Casts the instance to InCallScreenFragment and calls buildBindingMap on the stored
 * TabFragmentInjector13; the app component argument is dropped.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector10 implements ContextualBinding11 {
    public final TabFragmentInjector13 presenterModule;

    public InCallScreenFragmentInjector10(AppComponent2 appComponent, TabFragmentInjector13 tabFragmentInjector13) {
        this.presenterModule = tabFragmentInjector13;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any other type fails here with ClassCastException, before buildBindingMap is reached.
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) instance;
        this.presenterModule.buildBindingMap();
        throw null;
    }
}
