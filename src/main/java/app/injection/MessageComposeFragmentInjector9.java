/*
 * Injector for MessageComposeFragment under ContextualBinding24; the constructor keeps no state,
 * and a casts its argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjector9 implements ContextualBinding24 {

    public MessageComposeFragmentInjector9(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        MessageComposeFragment f = (MessageComposeFragment) instance;
        throw null;
    }
}
