/*
 * Binding for LegalNoticesFragment under ContextualBinding22; a casts its argument, raising
 * ClassCastException for another type, and no app component reference is kept.
 */
package app.injection;

import app.di.factory.ContextualBinding22;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector14 implements ContextualBinding22 {
    public LegalNoticesFragmentInjector14(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        LegalNoticesFragment legalNoticesFragment = (LegalNoticesFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
