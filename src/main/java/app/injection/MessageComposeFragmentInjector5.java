/*
 * MessageComposeFragment injector that keeps no component and assigns none of the fragment's
 * fields.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjector5 implements ContextualBinding24 {
	public MessageComposeFragmentInjector5(
		AppComponent2 component) {
		
	}
    
	@Override
	public final void injectMembers(Object instance) {
		// Objects that are not MessageComposeFragment fail this cast with ClassCastException, and
		// null passes.
		MessageComposeFragment fragmentInfo = (MessageComposeFragment) instance;
		// Always throws a NullPointerException.
		throw null;
	}
}
