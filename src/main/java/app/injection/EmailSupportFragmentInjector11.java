/*
 * Implements ContextualBinding20's injectMembers for EmailSupportFragment, first casting the
 * Object argument to EmailSupportFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjector11 implements ContextualBinding20 {
    public EmailSupportFragmentInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Arguments that are not EmailSupportFragment instances fail here with ClassCastException.
        EmailSupportFragment target = (EmailSupportFragment) instance;
        throw null;
    }
}
