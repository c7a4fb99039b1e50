/*
 * Member injector for ContactListFragment. During injection it asks its TabFragmentInjector11 for
 * a provider map.
 */
package app.injection;

import app.di.factory.ContextualBinding5;

import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListInjector implements ContextualBinding5 {
    public final TabFragmentInjector11 componentImpl;

    public ContactListInjector(AppComponent2 daggerParentComponent,
                               TabFragmentInjector11 componentImpl) {
        // Only the subcomponent is kept; the parent component argument is not stored.
        this.componentImpl = componentImpl;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any instance that is not a ContactListFragment throws ClassCastException here.
        ContactListFragment fragment = (ContactListFragment) instance;
        componentImpl.providerMap();
        throw null;
    }
}
