/*
 * Member injector for ActivationFragment whose constructor discards its component argument, so
 * each instance holds no state.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentAltInjector implements ContextualBinding14 {
	public ActivationFragmentAltInjector(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// The cast rejects non-ActivationFragment objects with ClassCastException, and a null
		// instance passes through.
		ActivationFragment fragmentInfo = (ActivationFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
