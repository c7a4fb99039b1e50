/*
 * Implements ContextualBinding22 for LegalNoticesFragment. inject casts its argument to
 * LegalNoticesFragment and raises ClassCastException for any other type.
 */
package app.injection;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;

import app.di.factory.ContextualBinding22;

public final class LegalNoticesBinder implements ContextualBinding22 {

    public LegalNoticesBinder(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        LegalNoticesFragment f = (LegalNoticesFragment) w;
        throw null;
    }
}
