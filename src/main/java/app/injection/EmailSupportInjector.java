/*
 * Member injector bound to EmailSupportFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding20;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportInjector implements ContextualBinding20 {
    public EmailSupportInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        EmailSupportFragment fragment = (EmailSupportFragment) instance;
        throw null;
    }
}
