/*
 * ContextualBinding14 injector for ActivationFragment that holds no state; a
 * non-ActivationFragment argument to inject fails the cast with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationInjector2 implements ContextualBinding14 {
    public ActivationInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        ActivationFragment fragment = (ActivationFragment) instance;
        throw null;
    }
}
