/*
 * Another ContextualBinding14 for ActivationFragment with the same shape: it casts the argument,
 * which rejects other types with ClassCastException, and then throws.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationInjector implements ContextualBinding14 {

    public ActivationInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void injectFragment(Object arg) {
        ActivationFragment injectInstance = (ActivationFragment) arg;
        // Always throws NullPointerException.
        throw null;
    }
}
