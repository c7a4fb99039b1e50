package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListPresenterInjector implements ContextualBinding5 {
    public final TabFragmentInjector6 contactsFragmentHelper;

    public ContactListPresenterInjector(AppComponent2 featureModule, TabFragmentInjector6 contactsFragmentHelper) {
        this.contactsFragmentHelper = contactsFragmentHelper;
    }

    @Override
    public final void inject(Object fragment) {
        // The cast runs first, so a target that is not a ContactListFragment fails before
        // contactsFragmentHelper.buildProviderMap() is called.
        ContactListFragment frag = (ContactListFragment) fragment;
        contactsFragmentHelper.buildProviderMap();
        throw null;
    }

}
