/*
 * Implements ContextualBinding22 for LegalNoticesFragment without storing the container. a casts
 * the bean and then throws, so a bean of another type fails with ClassCastException first.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentStubInjector implements ContextualBinding22 {
    public LegalNoticesFragmentStubInjector(AppComponent2 container) {
    }

    @Override
    public final void a(final Object bean) {
        final LegalNoticesFragment target = (LegalNoticesFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
