/*
 * Second ContextualBinding20 injector for EmailSupportFragment, also holding no fields; inject
 * starts by casting its argument to EmailSupportFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportInjector3 implements ContextualBinding20 {
    public EmailSupportInjector3(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        EmailSupportFragment fragment = (EmailSupportFragment) instance;
        throw null;
    }
}
