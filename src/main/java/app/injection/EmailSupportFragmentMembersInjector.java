/*
 * Same behaviour as the other EmailSupportFragment injector, but through a subcomponent
 * constructor: nothing stored, no field set, and every injectMembers call throws.
 */
package app.injection;

import app.di.factory.ContextualBinding20;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentMembersInjector implements ContextualBinding20 {
	public EmailSupportFragmentMembersInjector(AppComponent2 subcomponent) {}

	@Override
	public void injectMembers(Object receiver) {
		EmailSupportFragment instance = (EmailSupportFragment) receiver;
		throw null;
	}
}
