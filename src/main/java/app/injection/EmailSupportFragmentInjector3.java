/*
 * EmailSupportFragment member injector whose constructor discards its component, so it holds no
 * state.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjector3 implements ContextualBinding20 {
	public EmailSupportFragmentInjector3(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// Objects that are not EmailSupportFragment fail here with ClassCastException, and null
		// passes.
		EmailSupportFragment fragmentInfo = (EmailSupportFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
