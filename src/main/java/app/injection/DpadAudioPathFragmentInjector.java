/*
 * Injector bound as FeatureComponentThree for DpadAudioPathFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that fragment type.
 */
package app.injection;

import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

import app.component.FeatureComponentThree;

public final class DpadAudioPathFragmentInjector implements FeatureComponentThree {

    public DpadAudioPathFragmentInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadAudioPathFragment dpadAudioPathFragment = (DpadAudioPathFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
