/*
 * Second ContextualBinding5 injector for ContactListFragment: a() casts its argument and calls
 * buildClassMap() on the FragmentComponent kept as contactStore, and writes no field of the
 * fragment.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentSecondaryInjector implements ContextualBinding5 {
    public final FragmentComponent contactStore;

    public ContactListFragmentSecondaryInjector(AppComponent2 component, FragmentComponent contactStore) {
        this.contactStore = contactStore;
    }

    @Override
    public final void a(Object o) {
        // Other types fail here with ClassCastException, before contactStore is touched.
        final ContactListFragment instance = (ContactListFragment) o;
        contactStore.buildClassMap();
        // Always fails with a NullPointerException.
        throw null;
    }
}
