/*
 * MessageComposeFragment member injector whose constructor drops its component, leaving the
 * instance without state.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentAltInjector implements ContextualBinding24 {
	public MessageComposeFragmentAltInjector(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// A wrong instance type fails here with ClassCastException, and null gets past the cast.
		MessageComposeFragment fragmentInfo = (MessageComposeFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
