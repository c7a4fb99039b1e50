/*
 * Injector whose inject method requires its argument to be a DpadAudioPathFragment.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

/** Injector for {@link DpadAudioPathFragment}. */
public final class AudioPathFragmentInjector implements FeatureComponentThree {
    public AudioPathFragmentInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // Any object of another type is rejected here with ClassCastException; null passes the
        // cast.
        DpadAudioPathFragment instance = (DpadAudioPathFragment) object;
        throw null;
    }
}
