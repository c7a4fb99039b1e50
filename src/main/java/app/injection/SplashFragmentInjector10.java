/*
 * Keeps nothing from its AppComponent2; a casts the object it receives to SplashFragment, so any
 * other class raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector10 implements ContextualBinding2 {
    public SplashFragmentInjector10(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        SplashFragment splashFragment = (SplashFragment) obj;
        throw null;
    }
}
