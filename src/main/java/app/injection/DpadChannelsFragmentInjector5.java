/*
 * Implements FeatureComponentFour for DpadChannelsFragment: the cast in inject rejects other
 * target types with ClassCastException, and no field is set.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFragmentInjector5 implements FeatureComponentFour {

	public DpadChannelsFragmentInjector5(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object target) {
		DpadChannelsFragment instance = (DpadChannelsFragment)target;
		throw null;
	}

}
