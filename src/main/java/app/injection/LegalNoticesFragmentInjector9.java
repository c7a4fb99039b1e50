/*
 * Injector for LegalNoticesFragment under ContextualBinding22; the constructor keeps no state, and
 * a casts its argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector9 implements ContextualBinding22 {

    public LegalNoticesFragmentInjector9(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        LegalNoticesFragment f = (LegalNoticesFragment) instance;
        throw null;
    }
}
