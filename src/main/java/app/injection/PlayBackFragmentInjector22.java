/*
 * Implements ContextualBinding0 for PlayBackFragment; inject casts its target, so other types
 * throw ClassCastException, and it sets no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjector22 implements ContextualBinding0 {

	public PlayBackFragmentInjector22(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object mconnectionMonitor) {
		PlayBackFragment instance = (PlayBackFragment)mconnectionMonitor;
		throw null;
	}

}
