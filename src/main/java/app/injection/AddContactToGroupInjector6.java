/*
 * Holds nothing from the AppComponent it is built with; a casts the received object to
 * AddContactToGroupFragment, so another type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupInjector6 implements ContextualBinding15 {
    public AddContactToGroupInjector6(AppComponent appComponent) {
    }

    @Override
    public final void a(Object obj) {
        AddContactToGroupFragment addContactToGroupFragment = (AddContactToGroupFragment) obj;
        throw null;
    }
}
