/*
 * Injector for ActFragment whose constructor keeps nothing; injectMembers throws
 * ClassCastException for a non-ActFragment and NullPointerException for anything else, including
 * null.
 */
package app.injection;

import app.di.factory.ContextualBinding17;

import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector13 implements ContextualBinding17 {
	public ActFragmentInjector13(AppComponent2 activityComponent) {}

	@Override
	public void injectMembers(Object receiver) {
		ActFragment instance = (ActFragment) receiver;
		throw null;
	}
}
