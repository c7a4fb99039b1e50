/*
 * DpadChannelsFragment injector, typed as FeatureComponentFour, that keeps no component and sets
 * no fields.
 */
package app.injection;

import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

import app.component.FeatureComponentFour;

public final class DpadChannelsFragmentInjector3 implements FeatureComponentFour {
	public DpadChannelsFragmentInjector3(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// This cast rejects other types with ClassCastException, while null passes it.
		DpadChannelsFragment fragmentInfo = (DpadChannelsFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
