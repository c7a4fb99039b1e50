/*
 * Second ContextualBinding20 injector for EmailSupportFragment: a() casts its argument to that
 * type and writes no field, and other types throw ClassCastException there.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentSecondaryInjector implements ContextualBinding20 {
    public EmailSupportFragmentSecondaryInjector(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final EmailSupportFragment instance = (EmailSupportFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
