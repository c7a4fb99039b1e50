/*
 * A second ContextualBinding15 implementation for AddContactToGroupFragment; like the A variant,
 * its injectMembers begins by casting the argument.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjectorB implements ContextualBinding15 {
    public AddContactToGroupFragmentInjectorB(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Only AddContactToGroupFragment instances, or null, get past this cast.
        AddContactToGroupFragment target = (AddContactToGroupFragment) instance;
        throw null;
    }
}
