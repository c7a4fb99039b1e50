/*
 * Receives an object through a(Object), casts it to DpadPlayBackFragment and ends by throwing, so
 * no call completes normally.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentInjector9 implements FeatureComponentThirteen {
    public DpadPlayBackFragmentInjector9(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        DpadPlayBackFragment dpadPlayBackFragment = (DpadPlayBackFragment) obj;
        // throw null raises NullPointerException.
        throw null;
    }
}
