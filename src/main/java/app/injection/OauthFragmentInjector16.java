/*
 * Binding for OauthFragment under ContextualBinding25: a casts its argument, so another type
 * raises ClassCastException, and the constructor keeps nothing.
 */
package app.injection;

import app.di.factory.ContextualBinding25;

import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector16 implements ContextualBinding25 {
    public OauthFragmentInjector16(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        OauthFragment oauthFragment = (OauthFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
