/*
 * Binds OauthFragment to ContextualBinding25. The constructor ignores its AppComponent2, and a()
 * casts its argument, so other types throw ClassCastException; no field is set.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentStub implements ContextualBinding25 {
    public OauthFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        OauthFragment oauthFragment = (OauthFragment) obj;
        throw new NullPointerException();
    }
}
