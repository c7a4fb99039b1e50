/*
 * ContextualBinding22 for LegalNoticesFragment; injectFragment casts its argument, then throws
 * null, raising NullPointerException, and component is not stored.
 */
package app.injection;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import app.di.factory.ContextualBinding22;

public final class LegalNoticesInjector4 implements ContextualBinding22 {
    @Override
    public final void injectFragment(Object instance) {
        LegalNoticesFragment fragment = (LegalNoticesFragment) instance;
        throw null;
    }

    public LegalNoticesInjector4(AppComponent2 component) { }
}
