/*
 * Implements ContextualBinding2's injectMembers for SplashFragment, casting the Object argument to
 * SplashFragment on entry.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjectorA implements ContextualBinding2 {
    public SplashFragmentInjectorA(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Other runtime types throw ClassCastException here.
        SplashFragment target = (SplashFragment) instance;
        throw null;
    }
}
