/*
 * Implements ContextualBinding28 for PermissionListFragment; inject casts its argument, throwing
 * ClassCastException for any other type, and assigns no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;

public final class PermissionListFragmentInjector7 implements ContextualBinding28 {

	public PermissionListFragmentInjector7(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object mconnectionMonitor) {
		PermissionListFragment instance = (PermissionListFragment)mconnectionMonitor;
		throw null;
	}

}
