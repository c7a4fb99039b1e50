/*
 * Injector bound as ContextualBinding2 for SplashFragment; it keeps nothing from its AppComponent2
 * argument, and inject casts its argument to SplashFragment.
 */
package app.injection;

import com.milalia.eptt.android.fragment.SplashFragment;

import app.di.factory.ContextualBinding2;

public final class SplashFragmentInjector4 implements ContextualBinding2 {

    public SplashFragmentInjector4(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        SplashFragment fragment = (SplashFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
