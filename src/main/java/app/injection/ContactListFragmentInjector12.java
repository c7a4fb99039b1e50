/*
 * Injects a ContactListFragment through a, which casts its argument, so any other type throws
 * ClassCastException, then calls buildProviderMap on the TabFragmentMapInjector2 passed to the
 * constructor.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector12 implements
        ContextualBinding5 {
    public final TabFragmentMapInjector2 helper;

    public ContactListFragmentInjector12(AppComponent2 appComponent2, TabFragmentMapInjector2 providerMap) {
        this.helper = providerMap;
    }

    @Override
    public final void a(Object obj) {
        ContactListFragment contactListFragment = (ContactListFragment) obj;
        helper.buildProviderMap();
        // Always fails with a NullPointerException.
        throw null;
    }
}
