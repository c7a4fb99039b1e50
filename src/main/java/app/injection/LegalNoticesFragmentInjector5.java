/*
 * Injector whose inject method expects a LegalNoticesFragment argument.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

/** Injector for {@link LegalNoticesFragment}. */
public final class LegalNoticesFragmentInjector5 implements ContextualBinding22 {
    public LegalNoticesFragmentInjector5(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // The cast rejects objects of any other class with ClassCastException; null passes.
        LegalNoticesFragment instance = (LegalNoticesFragment) object;
        throw null;
    }
}
