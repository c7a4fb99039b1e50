/*
 * Injector bound as ContextualBinding20 for EmailSupportFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that type.
 */
package app.injection;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

import app.di.factory.ContextualBinding20;

public final class EmailSupportFragmentInjector implements ContextualBinding20 {

    public EmailSupportFragmentInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        EmailSupportFragment fragment = (EmailSupportFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
