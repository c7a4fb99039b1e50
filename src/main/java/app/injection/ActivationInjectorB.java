/*
 * Implements ContextualBinding14 for ActivationFragment: a() casts its argument to
 * ActivationFragment, so an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationInjectorB implements ContextualBinding14 {
    public ActivationInjectorB(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding14
    public final void a(Object obj) {
        ActivationFragment activationFragment = (ActivationFragment) obj;
        throw null;
    }
}
