/*
 * ContextualBinding25 injector for OauthFragment; it holds no fields, and inject casts its
 * argument to OauthFragment first.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthAltInjector implements ContextualBinding25 {
    public OauthAltInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        OauthFragment fragment = (OauthFragment) instance;
        throw null;
    }
}
