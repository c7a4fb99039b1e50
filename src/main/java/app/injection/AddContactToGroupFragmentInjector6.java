package app.injection;

import app.di.factory.ContextualBinding15;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

/**
 * Injector for AddContactToGroupFragment; the constructor does not keep the component it receives.
 * Every call throws: ClassCastException for a wrong type, otherwise NullPointerException.
 */
public final class AddContactToGroupFragmentInjector6 implements ContextualBinding15 {
	public AddContactToGroupFragmentInjector6(AppComponent2 activityComponent) {}

	@Override
	public void injectMembers(Object receiver) {
		AddContactToGroupFragment instance = (AddContactToGroupFragment) receiver;
		throw null;
	}
}
