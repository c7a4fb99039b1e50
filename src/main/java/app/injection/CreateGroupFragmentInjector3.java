package app.injection;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

import fragmentinjectors.CreateGroupFragmentMembersInjector;

public final class CreateGroupFragmentInjector3 implements CreateGroupFragmentMembersInjector {
    public CreateGroupFragmentInjector3(AppComponent appComponent) {}

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast, and any non-CreateGroupFragment throws
        // ClassCastException.
        CreateGroupFragment fragment = (CreateGroupFragment) instance;
        throw null;
    }
}
