package app.injection;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

import fragmentinjectors.CreateGroupFragmentMembersInjector;

public final class CreateGroupFragmentBinder implements CreateGroupFragmentMembersInjector {
    public CreateGroupFragmentBinder(AppComponent appComponent) {}

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast, and any non-CreateGroupFragment throws
        // ClassCastException.
        CreateGroupFragment fragment = (CreateGroupFragment) instance;
        throw null;
    }
}
