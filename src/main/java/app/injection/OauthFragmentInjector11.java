/*
 * OauthFragment binding that keeps no reference to its AppComponent2. Its a method casts the
 * target to OauthFragment, so any other type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector11 implements ContextualBinding25 {

    public OauthFragmentInjector11(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        OauthFragment instance = (OauthFragment) target;
        throw null;
    }
}
