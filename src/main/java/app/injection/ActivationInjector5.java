/*
 * Built from an AppComponent2 instead of an AppComponent, unlike ActivationInjector22; a casts its
 * argument to ActivationFragment and keeps no state.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationInjector5 implements ContextualBinding14 {
    public ActivationInjector5(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        ActivationFragment activationFragment = (ActivationFragment) obj;
        throw null;
    }
}
