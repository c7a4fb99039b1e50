/*
 * ContactListFragment member injector holding only contactHolder, with the component argument
 * dropped in the constructor.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentAltInjector implements ContextualBinding5 {
    public final TabFragmentInjectorMap contactHolder;

	public ContactListFragmentAltInjector(
		AppComponent2 component, TabFragmentInjectorMap contactHolder) {
		super();
		this.contactHolder = contactHolder;
	}

	@Override
	public final void injectMembers(Object instance) {
		ContactListFragment fragmentInfo = (ContactListFragment) instance;
		// This runs after the cast, so a wrong instance type fails before buildInjectorMap is
		// reached, and its result is not kept.
		contactHolder.buildInjectorMap();
		// Always throws a NullPointerException.
		throw null;
	}
}
