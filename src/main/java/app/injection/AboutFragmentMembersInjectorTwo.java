/*
 * Implements ContextualBinding13 for AboutFragment without storing the container. a casts the bean
 * before throwing, so a bean of another type fails first with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentMembersInjectorTwo implements ContextualBinding13 {
    public AboutFragmentMembersInjectorTwo(AppComponent2 container) {
    }

    @Override
    public final void a(final Object bean) {
        final AboutFragment target = (AboutFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
