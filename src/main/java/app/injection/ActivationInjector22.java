/*
 * Receives an AppComponent it does not store; a casts the object it gets to ActivationFragment,
 * failing with ClassCastException for any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationInjector22 implements ContextualBinding14 {
    public ActivationInjector22(AppComponent appComponent) {
    }

    @Override
    public final void a(Object obj) {
        ActivationFragment activationFragment = (ActivationFragment) obj;
        throw null;
    }
}
