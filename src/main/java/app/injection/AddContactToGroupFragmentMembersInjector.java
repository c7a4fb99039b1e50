/*
 * Second injector for AddContactToGroupFragment, built from a subcomponent it does not store;
 * injectMembers never returns normally: a wrong type fails the cast, and any other receiver, null
 * included, reaches throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding15;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentMembersInjector implements ContextualBinding15 {
	public AddContactToGroupFragmentMembersInjector(AppComponent2 subcomponent) {}

	@Override
	public void injectMembers(Object receiver) {
		AddContactToGroupFragment instance = (AddContactToGroupFragment) receiver;
		throw null;
	}
}
