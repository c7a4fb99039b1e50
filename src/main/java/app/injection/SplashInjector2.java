/*
 * Implements ContextualBinding2 for SplashFragment: a() casts its argument to SplashFragment, so
 * an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashInjector2 implements ContextualBinding2 {
    public SplashInjector2(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding2
    public final void a(Object obj) {
        SplashFragment splashFragment = (SplashFragment) obj;
        throw null;
    }
}
