/*
 * Implements ContextualBinding22 for LegalNoticesFragment: inject casts its argument to that type,
 * so any other non-null object fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesStubInjector implements ContextualBinding22 {
    public LegalNoticesStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        LegalNoticesFragment legalNoticesFragment = (LegalNoticesFragment) value;
        throw null;
    }
}
