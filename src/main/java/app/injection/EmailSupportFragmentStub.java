/*
 * Binds EmailSupportFragment to ContextualBinding20. The constructor ignores its AppComponent2,
 * and a() casts its argument, so any other type throws ClassCastException; no field is set.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentStub implements ContextualBinding20 {
    public EmailSupportFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        EmailSupportFragment emailSupportFragment = (EmailSupportFragment) obj;
        throw new NullPointerException();
    }
}
