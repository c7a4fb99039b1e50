/*
 * Second member injector bound to DpadPlayBackFragment; the parent component passed in is not
 * kept.
 */
package app.injection;

import app.component.FeatureComponentThirteen;

import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackInjectorB implements FeatureComponentThirteen {
    public DpadPlayBackInjectorB(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        DpadPlayBackFragment fragment = (DpadPlayBackFragment) instance;
        throw null;
    }
}
