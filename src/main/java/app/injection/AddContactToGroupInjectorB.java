/*
 * A second ContextualBinding15 for AddContactToGroupFragment, shaped like
 * AddContactToGroupInjector7: the component is accepted but not stored, and injectMembers starts
 * by casting the instance.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupInjectorB implements ContextualBinding15 {
    public AddContactToGroupInjectorB(AppComponent2 component) {}

    @Override
    public void injectMembers(Object instance) {
        AddContactToGroupFragment addContact = (AddContactToGroupFragment) instance;
        throw null;
    }
}
