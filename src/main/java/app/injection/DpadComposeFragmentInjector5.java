/*
 * Implements FeatureComponentFive for DpadComposeFragment; inject casts the target, so other types
 * throw ClassCastException, and it writes no fragment fields.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector5 implements FeatureComponentFive {

	public DpadComposeFragmentInjector5(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object mconnectionMonitor) {
		DpadComposeFragment instance = (DpadComposeFragment)mconnectionMonitor;
		throw null;
	}

}
