/*
 * Binding for DpadAudioPathFragment. The constructor ignores its component, and a() casts its
 * argument and then executes throw null on every call.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathInjector2 implements FeatureComponentThree {

    public DpadAudioPathInjector2(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        DpadAudioPathFragment fragment = (DpadAudioPathFragment) instance;
        throw null;
    }
}
