/*
 * The third ContextualBinding2 implementation for SplashFragment, constructed from an
 * AppComponent2; its injectMembers casts the Object it receives.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjectorC implements ContextualBinding2 {
    public SplashFragmentInjectorC(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // A mismatched argument fails at this cast.
        SplashFragment target = (SplashFragment) instance;
        throw null;
    }
}
