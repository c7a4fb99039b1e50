/*
 * Injector for AboutFragment that keeps nothing from its constructor; injectMembers always throws,
 * ClassCastException for a wrong type and NullPointerException otherwise.
 */
package app.injection;

import app.di.factory.ContextualBinding13;

import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentMembersInjector implements ContextualBinding13 {
	public AboutFragmentMembersInjector(AppComponent2 subcomponent) {}

	@Override
	public void injectMembers(Object receiver) {
		AboutFragment instance = (AboutFragment) receiver;
		throw null;
	}
}
