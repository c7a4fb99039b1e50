/*
 * Binds DpadInCallScreenFragment to FeatureComponentNine. The constructor ignores its
 * AppComponent2, and a() casts its argument, so any other type throws ClassCastException; no field
 * is set.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentStub implements FeatureComponentNine {
    public DpadInCallScreenFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        DpadInCallScreenFragment dpadInCallScreenFragment = (DpadInCallScreenFragment) obj;
        throw new NullPointerException();
    }
}
