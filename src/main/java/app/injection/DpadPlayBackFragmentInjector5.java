/*
 * Implements FeatureComponentThirteen for DpadPlayBackFragment; inject casts its target, throwing
 * ClassCastException for other types, and sets no fields.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentInjector5 implements FeatureComponentThirteen {

	public DpadPlayBackFragmentInjector5(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object target) {
		DpadPlayBackFragment instance = (DpadPlayBackFragment)target;
		throw null;
	}

}
