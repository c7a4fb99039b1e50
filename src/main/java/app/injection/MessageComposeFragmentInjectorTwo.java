/*
 * Ignores the AppComponent2 argument; inject does no field work on the MessageComposeFragment, and
 * a wrong-typed argument fails the cast with ClassCastException first.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjectorTwo implements ContextualBinding24 {
    public MessageComposeFragmentInjectorTwo(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        MessageComposeFragment instance = (MessageComposeFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
