/*
 * DpadContactFragment injector implementing FeatureComponentSix that stores nothing and injects no
 * fields.
 */
package app.injection;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

import app.component.FeatureComponentSix;

public final class DpadContactFragmentInjector3 implements FeatureComponentSix {
	public DpadContactFragmentInjector3(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// A wrong instance type fails this cast with ClassCastException, and null gets through.
		DpadContactFragment fragmentInfo = (DpadContactFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
