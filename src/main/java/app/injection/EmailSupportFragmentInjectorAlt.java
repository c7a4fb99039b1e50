package app.injection;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

import subcomponents.EmailSupportFragmentSubcomponent;

public final class EmailSupportFragmentInjectorAlt implements EmailSupportFragmentSubcomponent {

    public EmailSupportFragmentInjectorAlt(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        // A non-EmailSupportFragment argument fails with ClassCastException here; a null argument
        // passes the cast.
        EmailSupportFragment fragment = (EmailSupportFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
