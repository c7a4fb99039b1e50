/*
 * Implements FeatureComponentNine for DpadInCallScreenFragment: inject casts the given object to
 * that type, so any other non-null object fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallStubInjector implements FeatureComponentNine {
    public DpadInCallStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        DpadInCallScreenFragment dpadInCallScreenFragment = (DpadInCallScreenFragment) value;
        throw null;
    }
}
