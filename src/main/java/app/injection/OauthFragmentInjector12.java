/*
 * Casts the object given to a into an OauthFragment, failing with ClassCastException on other
 * types; the constructor ignores appComponent. The OAuth selector returns this class for id 25.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector12 implements ContextualBinding25 {

    public OauthFragmentInjector12(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        OauthFragment fragment = (OauthFragment) o;
        throw null;
    }
}
