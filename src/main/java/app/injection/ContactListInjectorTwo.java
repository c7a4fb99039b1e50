/*
 * Sibling of ContactListInjectorOne that binds a ContactListFragment for ContextualBinding5. Here
 * buildComponentMap is run on a TabFragmentInjectorMapAltFactory instead.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListInjectorTwo implements ContextualBinding5 {

    public final TabFragmentInjectorMapAltFactory contactController;

    public ContactListInjectorTwo(AppComponent2 appComponent, TabFragmentInjectorMapAltFactory contactController) {
        this.contactController = contactController;
    }

    @Override
    public void bind(Object arg0) {
        ContactListFragment fragment = (ContactListFragment) arg0;

        contactController.buildComponentMap();
        throw null;
    }
}
