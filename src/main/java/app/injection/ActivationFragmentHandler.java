/*
 * ContextualBinding14 binding for ActivationFragment, built from an AppComponent2. Every call to
 * handle ends in an exception: ClassCastException for a wrong type, otherwise
 * NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentHandler implements ContextualBinding14 {
    public ActivationFragmentHandler(AppComponent2 androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        ActivationFragment activationFragment = (ActivationFragment) obj;
        throw null;
    }
}
