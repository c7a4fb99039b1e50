/*
 * Injector for EmailSupportFragment under ContextualBinding20; nothing is stored at construction,
 * and a casts its argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjector8 implements ContextualBinding20 {

    public EmailSupportFragmentInjector8(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        EmailSupportFragment f = (EmailSupportFragment) instance;
        throw null;
    }
}
