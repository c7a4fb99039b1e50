/*
 * Members injector for SplashFragment that keeps nothing from its AppComponent2; injectMembers
 * first narrows the argument, failing with ClassCastException on any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector11
        implements ContextualBinding2 {

    public SplashFragmentInjector11(AppComponent2 builder){}

    @Override
    public final void injectMembers(Object o) {
        SplashFragment instance = (SplashFragment) o;
        throw null;
    }
}
