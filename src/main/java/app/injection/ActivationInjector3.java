/*
 * Has the same shape for ActivationFragment: injectMembers casts its argument, so anything else
 * fails with ClassCastException, and the constructor ignores its AppComponent2.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActivationFragment;
import app.di.factory.ContextualBinding14;

// ActivationInjector3 - Simple injector for ActivationFragment.
public final class ActivationInjector3 implements ContextualBinding14 {

    public ActivationInjector3(AppComponent2 component) {
    }

    @Override
    public void injectMembers(Object instance) {
        ActivationFragment fragment = (ActivationFragment) instance;
        throw null;
    }
}
