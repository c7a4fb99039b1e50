/*
 * Stores nothing from AppComponent2; inject assigns no OauthFragment field, and a
 * non-OauthFragment argument fails its cast with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjectorTwo implements ContextualBinding25 {
    public OauthFragmentInjectorTwo(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        OauthFragment instance = (OauthFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
