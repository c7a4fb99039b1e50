/*
 * Implements ContextualBinding2 for SplashFragment; inject casts its target, so other types throw
 * ClassCastException, and it assigns no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector22 implements ContextualBinding2 {

	public SplashFragmentInjector22(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object target) {
		SplashFragment instance = (SplashFragment)target;
		throw null;
	}

}
