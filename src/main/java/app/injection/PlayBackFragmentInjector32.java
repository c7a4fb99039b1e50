/*
 * Another ContextualBinding0 implementation for PlayBackFragment; the cast in inject rejects other
 * types with ClassCastException, and no field is set.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjector32 implements ContextualBinding0 {

	public PlayBackFragmentInjector32(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object mconnectionMonitor) {
		PlayBackFragment instance = (PlayBackFragment)mconnectionMonitor;
		throw null;
	}

}
