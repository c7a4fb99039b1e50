/*
 * Keeps nothing from its AppComponent2; inject casts to MessageComposeFragment, so an unrelated
 * object throws ClassCastException, and it assigns no fragment field.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjectorOne implements ContextualBinding24 {
    public MessageComposeFragmentInjectorOne(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        MessageComposeFragment instance = (MessageComposeFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
