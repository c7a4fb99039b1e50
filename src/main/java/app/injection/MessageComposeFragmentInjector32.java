/*
 * Another ContextualBinding24 implementation for MessageComposeFragment; inject casts its
 * argument, throwing ClassCastException for other types, and assigns no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjector32 implements ContextualBinding24 {

	public MessageComposeFragmentInjector32(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object pendingCallState) {
		MessageComposeFragment instance = (MessageComposeFragment)pendingCallState;
		throw null;
	}

}
