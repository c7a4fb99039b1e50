/*
 * Binds AddContactToGroupFragment as a ContextualBinding15. The constructor ignores its component
 * argument, and injectMembers casts the instance, throwing ClassCastException for any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupInjector7 implements ContextualBinding15 {
    public AddContactToGroupInjector7(AppComponent2 component) {}

    @Override
    public void injectMembers(Object instance) {
        AddContactToGroupFragment addContact = (AddContactToGroupFragment) instance;
        throw null;
    }
}
