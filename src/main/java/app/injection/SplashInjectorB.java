/*
 * Second member injector bound to SplashFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding2;

import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashInjectorB implements ContextualBinding2 {
    public SplashInjectorB(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        SplashFragment fragment = (SplashFragment) instance;
        throw null;
    }
}
