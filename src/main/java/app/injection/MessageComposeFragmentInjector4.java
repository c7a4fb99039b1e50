/*
 * Injector bound as ContextualBinding24 for MessageComposeFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that type.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MessageComposeFragment;

import app.di.factory.ContextualBinding24;

public final class MessageComposeFragmentInjector4 implements ContextualBinding24 {

    public MessageComposeFragmentInjector4(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        MessageComposeFragment fragment = (MessageComposeFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
