/*
 * Implements ContextualBinding5 for ContactListFragment. inject casts its argument to that
 * fragment, so any other non-null type fails with ClassCastException, then asks dataSource for an
 * injector map.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListStubInjector implements ContextualBinding5 {
    public final FragmentInjectorProvider2 dataSource;

    public ContactListStubInjector(AppComponent2 value, FragmentInjectorProvider2 value1) {
        dataSource = value1;
    }

    @Override
    public void inject(Object value) {
        ContactListFragment contactListFragment = (ContactListFragment) value;
        dataSource.createInjectorMap();
        throw null;
    }
}
