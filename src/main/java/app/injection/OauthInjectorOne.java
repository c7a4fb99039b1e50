/*
 * Binds an OauthFragment for ContextualBinding25. bind casts its argument, so any other non-null
 * type throws ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthInjectorOne implements ContextualBinding25 {


    public OauthInjectorOne(AppComponent2 appComponent) {
    }

    @Override
    public void bind(Object arg0) {
        OauthFragment fragment = (OauthFragment) arg0;
        throw null;
    }
}
