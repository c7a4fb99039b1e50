/*
 * Member injector for AboutFragment that stores no state and injects no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjector3 implements ContextualBinding13 {
	public AboutFragmentInjector3(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// A non-AboutFragment instance fails here with ClassCastException, while null passes the
		// cast.
		AboutFragment fragmentInfo = (AboutFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
