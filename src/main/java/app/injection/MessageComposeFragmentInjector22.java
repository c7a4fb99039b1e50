/*
 * Implements ContextualBinding24 for MessageComposeFragment; inject casts its target, so other
 * types throw ClassCastException, and it writes no fields.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjector22 implements ContextualBinding24 {

	public MessageComposeFragmentInjector22(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object target) {
		MessageComposeFragment instance = (MessageComposeFragment)target;
		throw null;
	}

}
