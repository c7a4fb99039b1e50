/*
 * CreateGroupFragment member injector that stores no component and writes none of the fragment's
 * fields.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjector4 implements ContextualBinding19 {
	public CreateGroupFragmentInjector4(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// A wrong instance type fails here with ClassCastException, and a null instance gets
		// through.
		CreateGroupFragment fragmentInfo = (CreateGroupFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
