/*
 * LegalNoticesFragment member injector that stores no component and sets nothing on the fragment.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector3 implements ContextualBinding22 {
	public LegalNoticesFragmentInjector3(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// This cast throws ClassCastException for objects that are not LegalNoticesFragment, and
		// null passes.
		LegalNoticesFragment fragmentInfo = (LegalNoticesFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
