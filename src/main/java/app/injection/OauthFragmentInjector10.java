/*
 * Injector for OauthFragment; the constructor keeps no state, and a casts its argument to
 * OauthFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector10 implements ContextualBinding25 {

    public OauthFragmentInjector10(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        OauthFragment f = (OauthFragment) instance;
        throw null;
    }
}
