/*
 * Implements FeatureComponentThree for DpadAudioPathFragment; inject only casts its target,
 * throwing ClassCastException for other types, and assigns no fields.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathFragmentInjector4 implements FeatureComponentThree {

	public DpadAudioPathFragmentInjector4(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object target) {
		DpadAudioPathFragment instance = (DpadAudioPathFragment)target;
		throw null;
	}

}
