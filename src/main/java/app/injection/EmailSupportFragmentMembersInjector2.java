/*
 * Implements ContextualBinding20 for EmailSupportFragment and keeps nothing from its constructor.
 * a casts the bean and then throws, so a bean of another type fails with ClassCastException first.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentMembersInjector2 implements ContextualBinding20 {
    public EmailSupportFragmentMembersInjector2(final AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final EmailSupportFragment target = (EmailSupportFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
