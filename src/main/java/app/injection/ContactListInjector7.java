/*
 * Binds ContactListFragment as a ContextualBinding5. It holds only the TabFragmentInjector4 passed
 * in and discards the component.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListInjector7 implements ContextualBinding5 {
    public final TabFragmentInjector4 tabInjector;

    public ContactListInjector7(AppComponent2 component, TabFragmentInjector4 tabInjector) {
        this.tabInjector = tabInjector;
    }

    @Override
    public void injectMembers(Object contactListFrgmnt) {
        // The instance is cast before buildInjectorMap runs, so an object of another type fails
        // with ClassCastException and the tab injector is never asked for its map.
        ContactListFragment contactFrag = (com.milalia.eptt.android.fragment.ContactListFragment)contactListFrgmnt;
        tabInjector.buildInjectorMap();
        throw null;
    }
}
