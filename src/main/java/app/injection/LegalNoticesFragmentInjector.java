/*
 * Member injector for LegalNoticesFragment, bound as ContextualBinding22; inject casts its
 * argument to LegalNoticesFragment, and the constructor keeps nothing from the component.
 */
package app.injection;

import app.di.factory.ContextualBinding22;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector implements ContextualBinding22 {
    public LegalNoticesFragmentInjector(AppComponent2 appComponent2) {
    }

    @Override
    public final void inject(Object obj) {
        LegalNoticesFragment legalNoticesFragment = (LegalNoticesFragment) obj;
        throw null;
    }
}
