/*
 * Another ContextualBinding22 injector for LegalNoticesFragment with no state; inject fails with
 * ClassCastException when given any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesInjector3 implements ContextualBinding22 {
    public LegalNoticesInjector3(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        LegalNoticesFragment fragment = (LegalNoticesFragment) instance;
        throw null;
    }
}
