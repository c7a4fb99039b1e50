/*
 * Implements a_2 for DpadPlayBackFragment: in createInjector the cast rejects other types and
 * requireNonNull rejects null, and each call returns a new PlayBackFragmentInjector7 built from
 * appComponent.
 */
package app.injection;

import java.util.Objects;

import kb.b_2;
import kb.a_2;

import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentInjectorFactory implements a_2 {

	public final AppComponent2 appComponent;

	public DpadPlayBackFragmentInjectorFactory(AppComponent2 appComponent) {
		this.appComponent = appComponent;
	}

	@Override
	public final b_2 createInjector(Object pendingCallState) {
		Objects.requireNonNull((DpadPlayBackFragment)pendingCallState);
		return new PlayBackFragmentInjector7(this.appComponent);
	}

}
