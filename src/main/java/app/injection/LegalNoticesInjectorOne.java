/*
 * Binds a LegalNoticesFragment for ContextualBinding22. bind casts its argument, so any other
 * non-null type throws ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesInjectorOne implements ContextualBinding22 {


    public LegalNoticesInjectorOne(AppComponent2 appComponent) {
    }

    @Override
    public void bind(Object arg0) {
        LegalNoticesFragment fragment = (LegalNoticesFragment) arg0;
        throw null;
    }
}
