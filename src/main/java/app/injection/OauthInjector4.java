/*
 * ContextualBinding25 for OauthFragment; injectFragment casts its argument and throws null, and
 * the constructor keeps nothing.
 */
package app.injection;

import com.milalia.eptt.android.fragment.OauthFragment;
import app.di.factory.ContextualBinding25;

public final class OauthInjector4 implements ContextualBinding25 {
    @Override
    public final void injectFragment(Object instance) {
        OauthFragment fragment = (OauthFragment) instance;
        throw null;
    }

    public OauthInjector4(AppComponent2 component) { }
}
