/*
 * Another LegalNoticesFragment binding of ContextualBinding22; the constructor stores nothing and
 * a casts the instance, so a mismatched type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding22;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjectorB implements ContextualBinding22 {
    public LegalNoticesFragmentInjectorB(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        LegalNoticesFragment legalNoticesFragment = (LegalNoticesFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
