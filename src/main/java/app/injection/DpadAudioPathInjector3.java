/*
 * FeatureComponentThree injector for DpadAudioPathFragment; the constructor keeps nothing from
 * AppComponent2, and inject first casts its argument to that fragment type.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathInjector3 implements FeatureComponentThree {
    public DpadAudioPathInjector3(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        DpadAudioPathFragment fragment = (DpadAudioPathFragment) instance;
        throw null;
    }
}
