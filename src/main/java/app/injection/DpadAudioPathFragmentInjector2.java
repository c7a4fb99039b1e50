/*
 * DpadAudioPathFragment injector implementing FeatureComponentThree that drops its component and
 * assigns no fields.
 */
package app.injection;

import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

import app.component.FeatureComponentThree;

public final class DpadAudioPathFragmentInjector2 implements FeatureComponentThree {
	public DpadAudioPathFragmentInjector2(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// A non-DpadAudioPathFragment instance fails here with ClassCastException, and null
		// passes.
		DpadAudioPathFragment fragmentInfo = (DpadAudioPathFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
