/*
 * ContextualBinding14 binding for ActivationFragment, built from an AppComponent. handle casts
 * first, so another type fails with ClassCastException, and the method then throws
 * NullPointerException instead of returning.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentListener implements ContextualBinding14 {
    public ActivationFragmentListener(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        ActivationFragment activationFragment = (ActivationFragment) obj;
        throw null;
    }
}
