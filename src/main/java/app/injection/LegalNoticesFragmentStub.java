/*
 * Binds LegalNoticesFragment to ContextualBinding22. The constructor ignores its AppComponent2,
 * and a() casts its argument, so any other type throws ClassCastException; no field is set.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentStub implements ContextualBinding22 {
    public LegalNoticesFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        LegalNoticesFragment legalNoticesFragment = (LegalNoticesFragment) obj;
        throw new NullPointerException();
    }
}
