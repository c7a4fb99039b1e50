/*
 * Member injector for AddContactToGroupFragment that drops its component argument and assigns none
 * of the fragment's fields.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjector2 implements ContextualBinding15 {
	public AddContactToGroupFragmentInjector2(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// Any object that is not an AddContactToGroupFragment fails here with ClassCastException,
		// and null passes.
		AddContactToGroupFragment fragmentInfo = (AddContactToGroupFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
