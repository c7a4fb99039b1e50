/*
 * Implements ContextualBinding25 for OauthFragment and keeps nothing from its constructor. a casts
 * the bean and then throws, so a bean of another type fails first.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentMembersInjector2 implements ContextualBinding25 {
    public OauthFragmentMembersInjector2(final AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final OauthFragment target = (OauthFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
