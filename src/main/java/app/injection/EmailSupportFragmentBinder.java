/*
 * Members injector for EmailSupportFragment under ContextualBinding20; inject casts the Object it
 * receives, so any other non-null type throws ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

import app.di.factory.ContextualBinding20;

public final class EmailSupportFragmentBinder implements ContextualBinding20 {
    public EmailSupportFragmentBinder(AppComponent2 appComponent) {}

    @Override
    public final void inject(Object instance) {
        EmailSupportFragment fragment = (EmailSupportFragment) instance;
        throw null;
    }
}
