/*
 * Implements ContextualBinding25 for OauthFragment. inject casts its argument to OauthFragment, so
 * other types raise ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.OauthFragment;

import app.di.factory.ContextualBinding25;

public final class OauthBinder implements ContextualBinding25 {

    public OauthBinder(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        OauthFragment f = (OauthFragment) w;
        throw null;
    }
}
