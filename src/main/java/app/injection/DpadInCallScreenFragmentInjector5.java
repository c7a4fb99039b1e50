/*
 * Implements FeatureComponentNine for DpadInCallScreenFragment: a() casts its argument to that
 * type and sets no field, and any other type throws ClassCastException at the cast.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentInjector5 implements FeatureComponentNine {
    public DpadInCallScreenFragmentInjector5(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final DpadInCallScreenFragment instance = (DpadInCallScreenFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
