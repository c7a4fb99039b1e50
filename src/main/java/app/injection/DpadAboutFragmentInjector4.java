/*
 * Implements FeatureComponentOne for DpadAboutFragment; inject casts its argument, so a target of
 * another type throws ClassCastException, and sets no fields.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutFragmentInjector4 implements FeatureComponentOne {

	public DpadAboutFragmentInjector4(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object mconnectionMonitor) {
		DpadAboutFragment instance = (DpadAboutFragment)mconnectionMonitor;
		throw null;
	}

}
