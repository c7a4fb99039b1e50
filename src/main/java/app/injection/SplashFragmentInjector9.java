/*
 * Implements ContextualBinding2 for SplashFragment: a() casts its argument to that type and
 * assigns nothing, and other types throw ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector9 implements ContextualBinding2 {
    public SplashFragmentInjector9(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final SplashFragment instance = (SplashFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
