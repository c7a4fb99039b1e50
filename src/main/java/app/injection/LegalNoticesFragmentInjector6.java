/*
 * A second ContextualBinding22 implementation for LegalNoticesFragment; inject casts the target,
 * rejecting other types with ClassCastException, and sets no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector6 implements ContextualBinding22 {

	public LegalNoticesFragmentInjector6(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object mconnectionMonitor) {
		LegalNoticesFragment instance = (LegalNoticesFragment) mconnectionMonitor;
		throw null;
	}

}
