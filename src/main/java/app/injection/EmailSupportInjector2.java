/*
 * Returned by EmailSupportFactory for mode 25. The constructor keeps nothing, and a() casts to
 * EmailSupportFragment and then executes throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportInjector2 implements ContextualBinding20 {

    public EmailSupportInjector2(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        EmailSupportFragment fragment = (EmailSupportFragment) instance;
        throw null;
    }
}
