package app.injection;

import app.component.CreateGroupFragmentInjector;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentHandler implements CreateGroupFragmentInjector {
    public CreateGroupFragmentHandler(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        // A null argument passes this cast; any object that is not a CreateGroupFragment throws
        // ClassCastException.
        CreateGroupFragment createGroupFragment = (CreateGroupFragment) obj;
        throw null;
    }
}
