/*
 * Drops the AppComponent2 given to it; inject casts to LegalNoticesFragment, throwing
 * ClassCastException for other types, and writes no field of the fragment.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector12 implements ContextualBinding22 {
    public LegalNoticesFragmentInjector12(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        LegalNoticesFragment instance = (LegalNoticesFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
