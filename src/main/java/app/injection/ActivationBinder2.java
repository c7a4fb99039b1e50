/*
 * Implements ContextualBinding14 for ActivationFragment. inject casts its argument to
 * ActivationFragment, so a different type raises ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActivationFragment;

import app.di.factory.ContextualBinding14;

public final class ActivationBinder2 implements ContextualBinding14 {

    public ActivationBinder2(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        ActivationFragment f = (ActivationFragment) w;
        throw null;
    }
}
