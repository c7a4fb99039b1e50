/*
 * Members injector for SplashFragment built from an AppComponent, not AppComponent2, and keeping
 * none of it; injectMembers casts its argument to SplashFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentStubInjector
        implements ContextualBinding2 {

    public SplashFragmentStubInjector(AppComponent builder){}

    @Override
    public final void injectMembers(Object o) {
        SplashFragment instance = (SplashFragment) o;
        throw null;
    }
}
