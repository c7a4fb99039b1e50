/*
 * Binds LegalNoticesFragment under ContextualBinding22; inject casts its Object argument to that
 * fragment type, so another type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesInjector6 implements ContextualBinding22 {
    public LegalNoticesInjector6(AppComponent2 component) {
    }

    @Override
    public void inject(Object target) {
        LegalNoticesFragment fragment = (LegalNoticesFragment) target;
        throw null;
    }
}
