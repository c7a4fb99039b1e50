package app.injection;

import com.milalia.eptt.android.fragment.SplashFragment;

import subcomponents.SplashFragmentSubcomponent;

public final class SplashFragmentInjector4 implements SplashFragmentSubcomponent {

    public SplashFragmentInjector4(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-SplashFragment argument fails with ClassCastException here; a null argument passes
        // the cast.
        SplashFragment fragment = (SplashFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
