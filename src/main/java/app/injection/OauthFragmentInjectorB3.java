/*
 * Another OauthFragment binding of ContextualBinding25 without fields; a casts the instance to
 * OauthFragment, raising ClassCastException on a mismatch.
 */
package app.injection;

import app.di.factory.ContextualBinding25;

import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjectorB3 implements ContextualBinding25 {
    public OauthFragmentInjectorB3(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        OauthFragment oauthFragment = (OauthFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
