/*
 * Built from an AppComponent rather than an AppComponent2; a casts its argument to SplashFragment
 * and holds no state.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector23 implements ContextualBinding2 {
    public SplashFragmentInjector23(AppComponent appComponent) {
    }

    @Override
    public final void a(Object obj) {
        SplashFragment splashFragment = (SplashFragment) obj;
        throw null;
    }
}
