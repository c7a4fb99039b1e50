/*
 * A second ContextualBinding2 implementation for SplashFragment; the cast in inject rejects other
 * target types with ClassCastException, and nothing is set.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjector8 implements ContextualBinding2 {

	public SplashFragmentInjector8(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object target) {
		SplashFragment instance = (SplashFragment)target;
		throw null;
	}

}
