package app.injection;

import com.milalia.eptt.android.fragment.AboutFragment;

import fragmentinjectors.AboutFragmentMembersInjector;

public final class AboutFragmentBinder implements AboutFragmentMembersInjector {
    public AboutFragmentBinder(AppComponent appComponent) {}

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast, and any non-AboutFragment throws ClassCastException.
        AboutFragment fragment = (AboutFragment) instance;
        throw null;
    }
}
