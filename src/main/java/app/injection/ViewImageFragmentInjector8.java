/*
 * Activity-component constructor keeps nothing; injectMembers checks through the cast that the
 * receiver is a ViewImageFragment, then throws NullPointerException without setting any field.
 */
package app.injection;

import app.di.factory.ContextualBinding6;

import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector8 implements ContextualBinding6 {
	public ViewImageFragmentInjector8(AppComponent2 activityComponent) {}

	@Override
	public void injectMembers(Object receiver) {
		ViewImageFragment instance = (ViewImageFragment) receiver;
		throw null;
	}
}
