/*
 * Binds ContactListFragment to ContextualBinding5 through TabFragmentInjector10, the only value
 * the constructor keeps. a() casts its argument, so other types throw ClassCastException, then
 * calls providerMap without keeping the result; no fragment field is set.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector7 implements ContextualBinding5 {
    public final TabFragmentInjector10 tabFragmentInjector10;

    public ContactListFragmentInjector7(AppComponent2 appComponent2, TabFragmentInjector10 tabFragmentInjector10) {
        this.tabFragmentInjector10 = tabFragmentInjector10;
    }

    @Override
    public void a(Object obj) {
        ContactListFragment contactListFragment = (ContactListFragment) obj;
        tabFragmentInjector10.providerMap();
        throw new NullPointerException();
    }
}
