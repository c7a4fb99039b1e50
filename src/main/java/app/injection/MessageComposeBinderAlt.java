/*
 * Another ContextualBinding24 for MessageComposeFragment, built from an AppComponent2. inject
 * first casts its argument to MessageComposeFragment.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MessageComposeFragment;

import app.di.factory.ContextualBinding24;

public final class MessageComposeBinderAlt implements ContextualBinding24 {

    public MessageComposeBinderAlt(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        MessageComposeFragment f = (MessageComposeFragment) w;
        throw null;
    }
}
