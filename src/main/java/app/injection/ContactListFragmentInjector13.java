/*
 * Binding for ContactListFragment: a casts the instance, calls createFactoryMap on the stored
 * TabFragmentInjectorAlt helper and drops its result; the app component argument is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding5;

import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector13 implements ContextualBinding5 {
    public final TabFragmentInjectorAlt helper;

    public ContactListFragmentInjector13(AppComponent2 appComponent, TabFragmentInjectorAlt tabFragmentInjectorAlt) {
        this.helper = tabFragmentInjectorAlt;
    }

    @Override
    public final void a(Object instance) {
        ContactListFragment contactListFragment = (ContactListFragment) instance;
        this.helper.createFactoryMap();
        // Always fails with a NullPointerException.
        throw null;
    }
}
