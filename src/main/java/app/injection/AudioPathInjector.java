/*
 * Member injector for DpadAudioPathFragment, and the class AudioPathInjectorFactory builds for
 * variant 17. inject casts its argument to that fragment type.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class AudioPathInjector implements FeatureComponentThree {

    public AudioPathInjector(AppComponent2 appComponent) {
    }

    @Override
    public void inject(Object frag) {
        DpadAudioPathFragment audioPathFragment = (DpadAudioPathFragment) frag;
        throw null;
    }
}
