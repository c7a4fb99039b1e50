/*
 * Implements ContextualBinding2 for SplashFragment. The constructor keeps nothing, and inject
 * casts the target before the throw.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentStubInjector2 implements ContextualBinding2 {
    public SplashFragmentStubInjector2(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object target) {
        final SplashFragment splashFragment = (SplashFragment)target;
        // Always throws a NullPointerException.
        throw null;
    }
}
