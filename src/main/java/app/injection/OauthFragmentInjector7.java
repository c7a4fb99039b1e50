/*
 * Implements ContextualBinding25 for OauthFragment; inject casts its target, so other types throw
 * ClassCastException, and it sets no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector7 implements ContextualBinding25 {

	public OauthFragmentInjector7(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object pendingCallState) {
		OauthFragment instance = (OauthFragment)pendingCallState;
		throw null;
	}

}
