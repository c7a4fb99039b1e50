/*
 * Implements FeatureComponentFour for DpadChannelsFragment: a() casts its argument to that type
 * and assigns nothing, and any other type throws ClassCastException at the cast.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFragmentInjector6 implements FeatureComponentFour {
    public DpadChannelsFragmentInjector6(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final DpadChannelsFragment instance = (DpadChannelsFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
