/*
 * SplashFragmentInjectorA, B and C all implement ContextualBinding2 for SplashFragment, and this
 * one's injectMembers starts by casting its argument.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjectorB implements ContextualBinding2 {
    public SplashFragmentInjectorB(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // A ClassCastException here signals that the argument is not a SplashFragment.
        SplashFragment target = (SplashFragment) instance;
        throw null;
    }
}
