/*
 * Drops its AppComponent2; inject casts to OauthFragment, so another type throws
 * ClassCastException, and no field is set.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjectorOne implements ContextualBinding25 {
    public OauthFragmentInjectorOne(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        OauthFragment instance = (OauthFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
