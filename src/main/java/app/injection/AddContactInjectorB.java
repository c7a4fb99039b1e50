/*
 * Implements ContextualBinding15 for AddContactToGroupFragment: a() casts its argument to that
 * fragment type, so an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactInjectorB implements ContextualBinding15 {
    public AddContactInjectorB(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding15
    public final void a(Object obj) {
        AddContactToGroupFragment addContactToGroupFragment = (AddContactToGroupFragment) obj;
        throw null;
    }
}
