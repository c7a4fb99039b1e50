package app.injection;

import com.milalia.eptt.android.fragment.OauthFragment;

import subcomponents.OauthFragmentSubcomponent;

public final class OauthFragmentInjectorAlt implements OauthFragmentSubcomponent {

    public OauthFragmentInjectorAlt(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-OauthFragment argument fails with ClassCastException here; a null argument passes
        // the cast.
        OauthFragment fragment = (OauthFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
