/*
 * Behaves as SplashFragmentInjector12 does: a(Object) casts its argument to SplashFragment, then
 * throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentTertiaryInjector implements ContextualBinding2 {
    public SplashFragmentTertiaryInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        // Throws ClassCastException for anything but a SplashFragment.
        SplashFragment splashFragment = (SplashFragment) obj;
        throw null;
    }
}
