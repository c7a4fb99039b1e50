/*
 * Another ContextualBinding25 for OauthFragment, shaped like OauthFragmentInjector15: the
 * constructor keeps nothing, and a(Object) casts its argument to OauthFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjectorB2 implements ContextualBinding25 {

    public OauthFragmentInjectorB2(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        OauthFragment oauthfragment = (OauthFragment) injectedInstance;
        throw null;
    }

}
