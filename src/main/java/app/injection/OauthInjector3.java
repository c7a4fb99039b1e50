/*
 * Second OauthFragment injector under ContextualBinding25; stateless, and a wrong argument type
 * fails the cast in inject.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthInjector3 implements ContextualBinding25 {
    public OauthInjector3(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        OauthFragment fragment = (OauthFragment) instance;
        throw null;
    }
}
