/*
 * Injector for DpadActivationFragment, typed as FeatureComponentTwo, that keeps no component and
 * injects nothing.
 */
package app.injection;

import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

import app.component.FeatureComponentTwo;

public final class DpadActivationFragmentInjector2 implements FeatureComponentTwo {
	public DpadActivationFragmentInjector2(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// Objects that are not DpadActivationFragment fail this cast with ClassCastException, and
		// null gets through.
		DpadActivationFragment fragmentInfo = (DpadActivationFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
