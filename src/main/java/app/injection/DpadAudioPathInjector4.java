/*
 * Binds DpadAudioPathFragment under FeatureComponentThree; inject casts its Object argument to
 * that fragment type, so any other type fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathInjector4 implements FeatureComponentThree {
    public DpadAudioPathInjector4(AppComponent2 component) {
    }

    @Override
    public void inject(Object target) {
        DpadAudioPathFragment fragment = (DpadAudioPathFragment) target;
        throw null;
    }
}
