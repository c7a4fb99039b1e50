/*
 * Implements ContextualBinding13 for AboutFragment. The constructor keeps nothing from appDI, and
 * a casts the bean before throwing, so a bean of another type fails first with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentMembersInjector2 implements ContextualBinding13 {
    public AboutFragmentMembersInjector2(final AppComponent2 appDI) {
    }

    @Override
    public final void a(final Object bean) {
        final AboutFragment target = (AboutFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
