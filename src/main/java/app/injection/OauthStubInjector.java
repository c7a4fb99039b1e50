/*
 * Implements ContextualBinding25 for OauthFragment; inject casts its argument, so any non-null
 * non-OauthFragment throws ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthStubInjector implements ContextualBinding25 {
    public OauthStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        OauthFragment oauthFragment = (OauthFragment) value;
        throw null;
    }
}
