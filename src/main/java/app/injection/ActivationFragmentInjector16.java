/*
 * Binding for ActivationFragment under ContextualBinding14; a casts the instance, raising
 * ClassCastException for other types, while the constructor discards its app component argument.
 */
package app.injection;

import app.di.factory.ContextualBinding14;

import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjector16 implements ContextualBinding14 {
    public ActivationFragmentInjector16(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        ActivationFragment activationFragment = (ActivationFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
