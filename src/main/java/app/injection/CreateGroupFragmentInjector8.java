/*
 * Stateless CreateGroupFragment injector; injectMembers sets no field and always throws, with the
 * cast deciding between ClassCastException and NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding19;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjector8 implements ContextualBinding19 {
	public CreateGroupFragmentInjector8(AppComponent2 activityComponent) {}

	@Override
	public void injectMembers(Object receiver) {
		CreateGroupFragment instance = (CreateGroupFragment) receiver;
		throw null;
	}
}
