/*
 * Keeps no state from its AppComponent2; inject's only check is the cast to
 * DpadInCallScreenFragment, under which another type throws ClassCastException and null goes
 * through.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentInjector9 implements FeatureComponentNine {
    public DpadInCallScreenFragmentInjector9(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadInCallScreenFragment instance = (DpadInCallScreenFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
