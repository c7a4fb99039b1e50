/*
 * Injector bound as FeatureComponentThirteen for DpadPlayBackFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that fragment type.
 */
package app.injection;

import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

import app.component.FeatureComponentThirteen;

public final class DpadPlayBackFragmentInjector3 implements FeatureComponentThirteen {

    public DpadPlayBackFragmentInjector3(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadPlayBackFragment dpadPlayBackFragment = (DpadPlayBackFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
