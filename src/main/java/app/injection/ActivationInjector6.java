/*
 * Binds ActivationFragment as a ContextualBinding14. injectMembers casts its argument to
 * ActivationFragment, and the constructor keeps no reference to the component.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationInjector6 implements ContextualBinding14 {
    public ActivationInjector6(AppComponent2 component) {}

    @Override
    public void injectMembers(Object instance) {
        ActivationFragment activationFragment = (ActivationFragment) instance;
        throw null;
    }
}
