/*
 * Implements ContextualBinding22 for LegalNoticesFragment; inject casts its target, so other types
 * throw ClassCastException, and it assigns no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector22 implements ContextualBinding22 {

	public LegalNoticesFragmentInjector22(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object pendingCallState) {
		LegalNoticesFragment instance = (LegalNoticesFragment)pendingCallState;
		throw null;
	}

}
