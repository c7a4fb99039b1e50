/*
 * Casts the object given to a into a DpadInCallScreenFragment, failing with ClassCastException on
 * any other type; the constructor keeps no reference to appComponent.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentInjector8 implements FeatureComponentNine {

    public DpadInCallScreenFragmentInjector8(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        DpadInCallScreenFragment fragment = (DpadInCallScreenFragment) o;
        throw null;
    }
}
