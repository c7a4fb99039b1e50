/*
 * Takes an activity component it does not keep; injectMembers throws NullPointerException on an
 * EmailSupportFragment or on null, and ClassCastException on any other type.
 */
package app.injection;

import app.di.factory.ContextualBinding20;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjector9 implements ContextualBinding20 {
	public EmailSupportFragmentInjector9(AppComponent2 activityComponent) {}

	@Override
	public void injectMembers(Object receiver) {
		EmailSupportFragment instance = (EmailSupportFragment) receiver;
		throw null;
	}
}
