/*
 * Injector for ContactListFragment that holds a TabFragmentInjector9 helper; a casts its argument
 * and then calls buildMap, so a wrong type fails before the helper is used.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentBinder implements ContextualBinding5 {
    public final TabFragmentInjector9 helper;

    public ContactListFragmentBinder(AppComponent2 appComponent, TabFragmentInjector9 tabHelper) {
        this.helper = tabHelper;
    }

    @Override
    public final void a(Object instance) {
        ContactListFragment f = (ContactListFragment) instance;
        helper.buildMap();
        throw null;
    }
}
