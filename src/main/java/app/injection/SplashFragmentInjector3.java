/*
 * Casts what a() receives to SplashFragment and then raises NullPointerException; the constructor
 * discards appComponent.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector3 implements ContextualBinding2 {

    public SplashFragmentInjector3(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        SplashFragment fragment = (SplashFragment) instance;
        throw null;
    }
}
