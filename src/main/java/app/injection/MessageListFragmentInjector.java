/*
 * Injector whose inject method requires a DpadMessageListFragment argument.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

/** Injector for {@link DpadMessageListFragment}. */
public final class MessageListFragmentInjector implements FeatureComponentTen {
    public MessageListFragmentInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // Objects of other classes are rejected by this cast with ClassCastException; null passes.
        DpadMessageListFragment instance = (DpadMessageListFragment) object;
        throw null;
    }
}
