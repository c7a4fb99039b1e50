/*
 * Implements FeatureComponentThree for DpadAudioPathFragment: inject casts its argument to that
 * type, so any other non-null object fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathStubInjector implements FeatureComponentThree {
    public DpadAudioPathStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        DpadAudioPathFragment dpadAudioPathFragment = (DpadAudioPathFragment) value;
        throw null;
    }
}
