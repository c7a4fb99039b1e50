/*
 * Implements ContextualBinding24 for MessageComposeFragment as well; the cast in inject rejects
 * other target types with ClassCastException, and nothing is assigned.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjector7 implements ContextualBinding24 {

	public MessageComposeFragmentInjector7(AppComponent2 appComponent) {
	}

	@Override
	public final void inject(Object target) {
		MessageComposeFragment instance = (MessageComposeFragment)target;
		throw null;
	}

}
