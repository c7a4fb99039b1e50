/*
 * Second ContextualBinding24 injector for MessageComposeFragment: a() casts its argument to that
 * type and writes no field, and other types throw ClassCastException there.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentSecondaryInjector implements ContextualBinding24 {
    public MessageComposeFragmentSecondaryInjector(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final MessageComposeFragment instance = (MessageComposeFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
