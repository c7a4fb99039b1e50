/*
 * Binding for EmailSupportFragment under ContextualBinding20; a casts the instance, raising
 * ClassCastException for any other type, and the constructor keeps no reference.
 */
package app.injection;

import app.di.factory.ContextualBinding20;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjector14 implements ContextualBinding20 {
    public EmailSupportFragmentInjector14(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        EmailSupportFragment emailSupportFragment = (EmailSupportFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
