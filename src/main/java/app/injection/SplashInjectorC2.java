/*
 * inject casts its argument to SplashFragment, so other types fail with ClassCastException, then
 * throws a NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashInjectorC2 implements ContextualBinding2 {

    @Override
    public void inject(Object o) {
        SplashFragment fragment = (SplashFragment) o;
        throw null;
    }

    public SplashInjectorC2(AppComponent2 component) {}
}
