/*
 * Implements ContextualBinding15's injectMembers for AddContactToGroupFragment by casting the
 * Object argument to that type.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjectorA implements ContextualBinding15 {
    public AddContactToGroupFragmentInjectorA(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // A mismatched argument type throws ClassCastException before anything else in the method
        // runs.
        AddContactToGroupFragment target = (AddContactToGroupFragment) instance;
        throw null;
    }
}
