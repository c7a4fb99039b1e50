package app.injection;

import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

import app.component.FeatureComponentNine;

/**
 * Implements FeatureComponentNine for DpadInCallScreenFragment. inject casts its argument to
 * DpadInCallScreenFragment and throws ClassCastException for any other type.
 */
public final class DpadInCallScreenBinder implements FeatureComponentNine {

    public DpadInCallScreenBinder(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        DpadInCallScreenFragment f = (DpadInCallScreenFragment) w;
        throw null;
    }
}
