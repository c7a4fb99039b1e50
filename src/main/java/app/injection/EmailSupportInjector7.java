/*
 * Binds EmailSupportFragment as a ContextualBinding20. The constructor drops the component, and
 * injectMembers casts its argument to EmailSupportFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportInjector7 implements ContextualBinding20 {
    public EmailSupportInjector7(AppComponent2 component) {}

    @Override
    public void injectMembers(Object emailFragment) {
        EmailSupportFragment emailSupportFragment = (EmailSupportFragment) emailFragment;
        throw null;
    }
}
