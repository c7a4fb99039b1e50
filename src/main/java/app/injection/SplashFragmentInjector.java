/*
 * Casts the argument of a() to SplashFragment, failing with ClassCastException for other types,
 * then throws NullPointerException; appComponent is ignored.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector implements ContextualBinding2 {

    public SplashFragmentInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        SplashFragment fragment = (SplashFragment) instance;
        throw null;
    }
}
