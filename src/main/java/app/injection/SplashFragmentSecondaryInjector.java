/*
 * Like SplashFragmentInjector12, casts the argument of a(Object) to SplashFragment and then
 * throws.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentSecondaryInjector implements ContextualBinding2 {
    public SplashFragmentSecondaryInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        // Other argument types throw ClassCastException.
        SplashFragment splashFragment = (SplashFragment) obj;
        throw null;
    }
}
