package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

/**
 * Members injector for AddContactToGroupFragment. Every call throws: ClassCastException for a
 * wrong type, otherwise NullPointerException.
 */
public final class AddContactToGroupFragmentInjector6 implements ContextualBinding15 {

    @Override
    public final void injectMembers(Object instance) {
        AddContactToGroupFragment equalitySnapshotDataHandler =
            (AddContactToGroupFragment) instance;
        throw null;
    }

    public AddContactToGroupFragmentInjector6(AppComponent2 vector2DValue) {
    }
}
