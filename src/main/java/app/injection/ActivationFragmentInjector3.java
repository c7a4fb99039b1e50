/*
 * Another ContextualBinding14 injector for ActivationFragment with the same contract; the cast in
 * inject rejects any other non-null type with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActivationFragment;

import app.di.factory.ContextualBinding14;

public final class ActivationFragmentInjector3 implements ContextualBinding14 {
    public ActivationFragmentInjector3(AppComponent2 appComponent) {}

    @Override
    public final void inject(Object instance) {
        ActivationFragment fragment = (ActivationFragment) instance;
        throw null;
    }
}
