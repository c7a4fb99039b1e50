/*
 * Implements ContextualBinding25 for OauthFragment: a() casts its argument to that type and
 * assigns nothing, and other types throw ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector9 implements ContextualBinding25 {
    public OauthFragmentInjector9(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final OauthFragment instance = (OauthFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
