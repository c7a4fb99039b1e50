/*
 * Implements FeatureComponentNine's injectMembers for DpadInCallScreenFragment, starting with a
 * cast of the supplied Object to that type.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentInjector7 implements FeatureComponentNine {
    public DpadInCallScreenFragmentInjector7(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // A ClassCastException here means an object of the wrong type was passed in.
        DpadInCallScreenFragment target = (DpadInCallScreenFragment) instance;
        throw null;
    }
}
