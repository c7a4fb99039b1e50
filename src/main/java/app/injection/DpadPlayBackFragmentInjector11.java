/*
 * Discards its AppComponent2; inject assigns no DpadPlayBackFragment field, and its cast turns an
 * argument of any other type into ClassCastException, while null passes through.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentInjector11 implements FeatureComponentThirteen {
    public DpadPlayBackFragmentInjector11(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadPlayBackFragment instance = (DpadPlayBackFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
