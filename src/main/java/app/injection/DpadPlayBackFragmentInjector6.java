/*
 * Implements FeatureComponentThirteen for DpadPlayBackFragment: a() casts its argument to that
 * type and sets no field, and any other type throws ClassCastException at the cast.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentInjector6 implements FeatureComponentThirteen {
    public DpadPlayBackFragmentInjector6(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final DpadPlayBackFragment instance = (DpadPlayBackFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
