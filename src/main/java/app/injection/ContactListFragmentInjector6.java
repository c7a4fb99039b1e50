/*
 * Injector for ContactListFragment under ContextualBinding5: a() casts its argument and calls
 * createFactoryMap() on the TabFragmentInjector8 from the constructor, and sets nothing on the
 * fragment.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector6 implements ContextualBinding5 {
    public final TabFragmentInjector8 contactHelper;

    public ContactListFragmentInjector6(AppComponent2 component, TabFragmentInjector8 contactHelper) {
        this.contactHelper = contactHelper;
    }

    @Override
    public final void a(Object o) {
        final ContactListFragment instance = (ContactListFragment) o;
        // Runs on every call, before the throw.
        contactHelper.createFactoryMap();
        // Always fails with a NullPointerException.
        throw null;
    }
}
