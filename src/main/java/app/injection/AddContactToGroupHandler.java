/*
 * ContextualBinding15 binding for AddContactToGroupFragment, built from an AppComponent. handle
 * casts first, rejecting other types with ClassCastException, and then throws NullPointerException
 * instead of returning normally.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupHandler implements ContextualBinding15 {
    public AddContactToGroupHandler(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        AddContactToGroupFragment addContactToGroupFragment = (AddContactToGroupFragment) obj;
        throw null;
    }
}
