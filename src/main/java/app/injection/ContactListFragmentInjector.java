/*
 * Injector for ContactListFragment that stores the TabFragmentFactoryMap given at construction and
 * ignores the AppComponent2; inject casts the target and then calls buildInjector on that map.
 */
package app.injection;

import app.di.factory.ContextualBinding5;

import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector implements ContextualBinding5 {
    public final TabFragmentFactoryMap presenterModule;

    public ContactListFragmentInjector(AppComponent2 appComponent2, TabFragmentFactoryMap tabFragmentFactoryMap) {
        this.presenterModule = tabFragmentFactoryMap;
    }

    @Override
    public final void inject(Object obj) {
        ContactListFragment contactListFragment = (ContactListFragment) obj;
        this.presenterModule.buildInjector();
        throw null;
    }
}
