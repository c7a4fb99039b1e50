/*
 * Implements FeatureComponentThree for DpadAudioPathFragment: a() casts its argument to that type
 * and sets no field, and any other type throws ClassCastException at the cast.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathFragmentInjector6 implements FeatureComponentThree {
    public DpadAudioPathFragmentInjector6(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final DpadAudioPathFragment instance = (DpadAudioPathFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
