/*
 * Injector for EmailSupportFragment: inject casts its argument to EmailSupportFragment and then
 * throws NullPointerException through throw null, so it never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportInjector5 implements ContextualBinding20 {
    public EmailSupportInjector5(AppComponent2 featureModule) {
    }

    @Override
    public final void inject(Object fragment) {
        EmailSupportFragment frag = (EmailSupportFragment) fragment;
        throw null;
    }

}
