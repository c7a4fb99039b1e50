/*
 * Third member injector bound to MessageComposeFragment; the parent component passed in is not
 * kept.
 */
package app.injection;

import app.di.factory.ContextualBinding24;

import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeInjectorC implements ContextualBinding24 {
    public MessageComposeInjectorC(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        MessageComposeFragment fragment = (MessageComposeFragment) instance;
        throw null;
    }
}
