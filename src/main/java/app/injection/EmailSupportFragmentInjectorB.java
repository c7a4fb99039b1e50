/*
 * Member injector for EmailSupportFragment, bound as ContextualBinding20; inject casts its
 * argument to EmailSupportFragment, and the constructor does not store the component.
 */
package app.injection;

import app.di.factory.ContextualBinding20;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjectorB implements ContextualBinding20 {
    public EmailSupportFragmentInjectorB(AppComponent2 appComponent2) {
    }

    @Override
    public final void inject(Object obj) {
        EmailSupportFragment emailSupportFragment = (EmailSupportFragment) obj;
        throw null;
    }
}
