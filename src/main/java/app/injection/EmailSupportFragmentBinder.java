package app.injection;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

import fragmentinjectors.EmailSupportFragmentMembersInjector;

public final class EmailSupportFragmentBinder implements EmailSupportFragmentMembersInjector {
    public EmailSupportFragmentBinder(AppComponent appComponent) {}

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast, and any non-EmailSupportFragment throws
        // ClassCastException.
        EmailSupportFragment fragment = (EmailSupportFragment) instance;
        throw null;
    }
}
