/*
 * Injector for ContactListFragment that holds a TabFragmentInjector13 helper; a casts its argument
 * before calling buildBindingMap, so a wrong type never reaches the helper.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector8 implements ContextualBinding5 {
    public final TabFragmentInjector13 helper;

    public ContactListFragmentInjector8(AppComponent2 appComponent, TabFragmentInjector13 tabHelper) {
        this.helper = tabHelper;
    }

    @Override
    public final void a(Object instance) {
        ContactListFragment f = (ContactListFragment) instance;
        helper.buildBindingMap();
        throw null;
    }
}
