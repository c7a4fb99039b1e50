/*
 * Second member injector bound to LegalNoticesFragment; the parent component passed in is not
 * kept.
 */
package app.injection;

import app.di.factory.ContextualBinding22;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesInjectorB implements ContextualBinding22 {
    public LegalNoticesInjectorB(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        LegalNoticesFragment fragment = (LegalNoticesFragment) instance;
        throw null;
    }
}
