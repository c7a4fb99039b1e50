/*
 * MessageComposeFragment binding that stores nothing from its AppComponent2. Its a method casts
 * the target to MessageComposeFragment, so a wrong type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjector33 implements ContextualBinding24 {

    public MessageComposeFragmentInjector33(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        MessageComposeFragment instance = (MessageComposeFragment) target;
        throw null;
    }
}
