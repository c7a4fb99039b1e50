/*
 * ContextualBinding22 injector for LegalNoticesFragment; the AppComponent2 argument is not stored,
 * and inject casts the instance to LegalNoticesFragment before anything else.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesAltInjector implements ContextualBinding22 {
    public LegalNoticesAltInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        LegalNoticesFragment fragment = (LegalNoticesFragment) instance;
        throw null;
    }
}
