/*
 * Binds AddContactToGroupFragment under ContextualBinding15, taking an AppComponent. Every handle
 * call ends in an exception: ClassCastException when the argument has another type,
 * NullPointerException from throw null otherwise.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupListener implements ContextualBinding15 {
    public AddContactToGroupListener(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        AddContactToGroupFragment addContactToGroupFragment = (AddContactToGroupFragment) obj;
        throw null;
    }
}
