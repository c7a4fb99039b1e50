/*
 * Implements FeatureComponentOne for DpadAboutFragment. inject casts its argument to
 * DpadAboutFragment, raising ClassCastException for anything else.
 */
package app.injection;

import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

import app.component.FeatureComponentOne;

public final class DpadAboutBinder implements FeatureComponentOne {

    public DpadAboutBinder(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        DpadAboutFragment f = (DpadAboutFragment) w;
        throw null;
    }
}
