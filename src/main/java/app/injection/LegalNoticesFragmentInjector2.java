/*
 * Injector bound as ContextualBinding22 for LegalNoticesFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that type.
 */
package app.injection;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;

import app.di.factory.ContextualBinding22;

public final class LegalNoticesFragmentInjector2 implements ContextualBinding22 {

    public LegalNoticesFragmentInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        LegalNoticesFragment fragment = (LegalNoticesFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
