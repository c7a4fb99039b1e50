/*
 * Implements ContextualBinding2 for SplashFragment. The constructor keeps nothing, and inject
 * casts the target before the throw.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentStubInjectorTwo implements ContextualBinding2 {
    public SplashFragmentStubInjectorTwo(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object target) {
        final SplashFragment splashFragment2 = (SplashFragment)target;
        // Always throws a NullPointerException.
        throw null;
    }
}
