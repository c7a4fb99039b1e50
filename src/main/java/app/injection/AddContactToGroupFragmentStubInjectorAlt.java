/*
 * Casts the target to AddContactToGroupFragment, failing with ClassCastException on any other
 * type, then ends every call with NullPointerException from throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentStubInjectorAlt implements ContextualBinding15 {

    @Override
    public final void injectMembers(Object instance) {
        AddContactToGroupFragment devicePostureDataHandler =
            (AddContactToGroupFragment) instance;
        throw null;
    }

    public AddContactToGroupFragmentStubInjectorAlt(AppComponent2 defaultExpress) {
    }
}
