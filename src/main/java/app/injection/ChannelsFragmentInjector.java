/*
 * Injector whose inject method takes a DpadChannelsFragment as its only valid argument.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

/** Injector for {@link DpadChannelsFragment}. */
public final class ChannelsFragmentInjector implements FeatureComponentFour {
    public ChannelsFragmentInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // The cast throws ClassCastException for any other object type; null is let through.
        DpadChannelsFragment instance = (DpadChannelsFragment) object;
        throw null;
    }
}
