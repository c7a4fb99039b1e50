/*
 * Implements ContextualBinding20 for EmailSupportFragment. inject casts its argument to
 * EmailSupportFragment and raises ClassCastException for any other type.
 */
package app.injection;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

import app.di.factory.ContextualBinding20;

public final class EmailSupportBinder2 implements ContextualBinding20 {

    public EmailSupportBinder2(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        EmailSupportFragment f = (EmailSupportFragment) w;
        throw null;
    }
}
