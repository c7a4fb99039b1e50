/*
 * Implements ContextualBinding26 for PTTButtonSettingFragment; inject casts its target, so any
 * other type throws ClassCastException, and it assigns no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjector4 implements ContextualBinding26 {

	public PttButtonSettingFragmentInjector4(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object pendingCallState) {
		PTTButtonSettingFragment instance = (PTTButtonSettingFragment)pendingCallState;
		throw null;
	}

}
