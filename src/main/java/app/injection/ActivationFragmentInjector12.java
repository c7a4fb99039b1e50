/*
 * Implements ContextualBinding14's injectMembers for ActivationFragment, and the incoming Object
 * is first cast to ActivationFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjector12 implements ContextualBinding14 {
    public ActivationFragmentInjector12(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // The cast acts as the type check, so a mismatched argument throws ClassCastException.
        ActivationFragment target = (ActivationFragment) instance;
        throw null;
    }
}
