/*
 * a(Object) casts its argument to SplashFragment and then throws, so no call returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector12 implements ContextualBinding2 {
    public SplashFragmentInjector12(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        SplashFragment splashFragment = (SplashFragment) obj;
        // throw null raises NullPointerException.
        throw null;
    }
}
