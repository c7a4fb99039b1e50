/*
 * Injector for EmailSupportFragment under ContextualBinding20; the constructor keeps no state, and
 * a casts its argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentBinder2 implements ContextualBinding20 {

    public EmailSupportFragmentBinder2(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        EmailSupportFragment f = (EmailSupportFragment) instance;
        throw null;
    }
}
