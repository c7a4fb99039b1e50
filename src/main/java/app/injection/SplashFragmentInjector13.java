/*
 * Drops its AppComponent2; inject casts to SplashFragment, throwing ClassCastException for other
 * types, and assigns no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector13 implements ContextualBinding2 {
    public SplashFragmentInjector13(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        SplashFragment instance = (SplashFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
