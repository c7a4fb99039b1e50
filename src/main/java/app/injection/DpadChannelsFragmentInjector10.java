/*
 * Stores nothing from the AppComponent2 it is built with; inject writes no DpadChannelsFragment
 * field, and a non-DpadChannelsFragment argument fails the cast with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFragmentInjector10 implements FeatureComponentFour {
    public DpadChannelsFragmentInjector10(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadChannelsFragment instance = (DpadChannelsFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
