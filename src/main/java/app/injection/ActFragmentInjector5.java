/*
 * Member injector for ActFragment that keeps no state and injects no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector5 implements ContextualBinding17 {
	public ActFragmentInjector5(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// A wrong instance type fails here with ClassCastException before the throw is reached.
		ActFragment fragmentInfo = (ActFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
