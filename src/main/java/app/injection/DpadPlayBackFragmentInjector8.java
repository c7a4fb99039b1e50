/*
 * Implements FeatureComponentThirteen's injectMembers for DpadPlayBackFragment, and the supplied
 * Object is first cast to DpadPlayBackFragment.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentInjector8 implements FeatureComponentThirteen {
    public DpadPlayBackFragmentInjector8(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // A mismatched type fails here with ClassCastException.
        DpadPlayBackFragment target = (DpadPlayBackFragment) instance;
        throw null;
    }
}
