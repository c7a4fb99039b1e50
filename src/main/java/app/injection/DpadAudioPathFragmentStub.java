/*
 * Binds DpadAudioPathFragment to FeatureComponentThree. The constructor ignores its AppComponent2,
 * and a() casts its argument, so any other type throws ClassCastException; no field is set.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathFragmentStub implements FeatureComponentThree {
    public DpadAudioPathFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        DpadAudioPathFragment dpadAudioPathFragment = (DpadAudioPathFragment) obj;
        throw new NullPointerException();
    }
}
