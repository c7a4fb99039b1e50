/*
 * Also implements ContextualBinding0 for PlayBackFragment; inject casts the target, throwing
 * ClassCastException for other types, and writes no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjector6 implements ContextualBinding0 {

	public PlayBackFragmentInjector6(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object pendingCallState) {
		PlayBackFragment instance = (PlayBackFragment)pendingCallState;
		throw null;
	}

}
