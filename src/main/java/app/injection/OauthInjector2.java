/*
 * Binding for OauthFragment that stores nothing from construction; a() casts the argument, then
 * throws null, never returning normally.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthInjector2 implements ContextualBinding25 {

    public OauthInjector2(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        OauthFragment fragment = (OauthFragment) instance;
        throw null;
    }
}
