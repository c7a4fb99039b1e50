/*
 * Injector for DpadAudioPathFragment under FeatureComponentThree; the constructor stores nothing,
 * and a casts its argument to that fragment type.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathFragmentInjector7 implements FeatureComponentThree {

    public DpadAudioPathFragmentInjector7(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadAudioPathFragment f = (DpadAudioPathFragment) instance;
        throw null;
    }
}
