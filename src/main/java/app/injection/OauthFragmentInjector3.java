/*
 * Injector bound as ContextualBinding25 for OauthFragment; it takes an AppComponent but stores
 * nothing, and inject casts its argument to OauthFragment.
 */
package app.injection;

import com.milalia.eptt.android.fragment.OauthFragment;

import app.di.factory.ContextualBinding25;

public final class OauthFragmentInjector3 implements ContextualBinding25 {

    public OauthFragmentInjector3(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        OauthFragment fragment = (OauthFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
