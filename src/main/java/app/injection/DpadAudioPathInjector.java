/*
 * Member injector bound to DpadAudioPathFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.component.FeatureComponentThree;

import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathInjector implements FeatureComponentThree {
    public DpadAudioPathInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        DpadAudioPathFragment fragment = (DpadAudioPathFragment) instance;
        throw null;
    }
}
