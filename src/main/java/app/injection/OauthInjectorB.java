/*
 * Second member injector bound to OauthFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding25;

import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthInjectorB implements ContextualBinding25 {
    public OauthInjectorB(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        OauthFragment fragment = (OauthFragment) instance;
        throw null;
    }
}
