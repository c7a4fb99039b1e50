/*
 * Shaped like MessageComposeFragmentInjectorOne: the AppComponent2 is ignored, and inject sets
 * nothing after its cast rejects non-MessageComposeFragment arguments with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjectorThree implements ContextualBinding24 {
    public MessageComposeFragmentInjectorThree(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        MessageComposeFragment instance = (MessageComposeFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
