/*
 * Injector whose inject method accepts an OauthFragment as its only valid argument.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

/** Injector for {@link OauthFragment}. */
public final class OauthFragmentInjector6 implements ContextualBinding25 {
    public OauthFragmentInjector6(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // The cast throws ClassCastException for any other non-null object.
        OauthFragment instance = (OauthFragment) object;
        throw null;
    }
}
