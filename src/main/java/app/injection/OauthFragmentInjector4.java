/*
 * Member injector for OauthFragment that keeps no state and sets no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

public final class OauthFragmentInjector4 implements ContextualBinding25 {
	public OauthFragmentInjector4(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// Other types fail here with ClassCastException, while null gets through.
		OauthFragment fragmentInfo = (OauthFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
