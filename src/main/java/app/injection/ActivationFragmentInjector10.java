/*
 * Bound as ContextualBinding14 for ActivationFragment; injectMembers sets no field and ends in an
 * exception: ClassCastException on a wrong type, NullPointerException otherwise.
 */
package app.injection;

import app.di.factory.ContextualBinding14;

import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjector10 implements ContextualBinding14 {
	public ActivationFragmentInjector10(AppComponent2 activityComponent) {}

	@Override
	public void injectMembers(Object receiver) {
		ActivationFragment instance = (ActivationFragment) receiver;
		throw null;
	}
}
