package app.injection;

import com.milalia.eptt.android.fragment.ViewImageFragment;

import fragmentinjectors.ViewImageFragmentMembersInjector;

public final class ViewImageFragmentBinder implements ViewImageFragmentMembersInjector {
    public ViewImageFragmentBinder(AppComponent appComponent) {}

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast, and any other non-ViewImageFragment throws
        // ClassCastException.
        ViewImageFragment fragment = (ViewImageFragment) instance;
        throw null;
    }
}
