/*
 * Member injector for ActivationFragment, bound as ContextualBinding14; inject casts its argument
 * to ActivationFragment, and the component passed to the constructor is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding14;

import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjectorB implements ContextualBinding14 {
    public ActivationFragmentInjectorB(AppComponent2 appComponent2) {
    }

    @Override
    public final void inject(Object obj) {
        ActivationFragment activationFragment = (ActivationFragment) obj;
        throw null;
    }
}
