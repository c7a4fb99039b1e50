/*
 * Implements ContextualBinding20 for EmailSupportFragment: a() casts its argument to that type, so
 * an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportInjector6 implements ContextualBinding20 {
    public EmailSupportInjector6(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding20
    public final void a(Object obj) {
        EmailSupportFragment emailSupportFragment = (EmailSupportFragment) obj;
        throw null;
    }
}
